/*
 * Stand-in: the platform's user, organisation and dictionary directory, which this module does not
 * hold. It reads the small data set in stub-data.json (users with their tokens and granted menus,
 * organisations, the questionType dictionary).
 */
package com.zenrelix.system;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.Data;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

@Data
public class StubData {

    public static final StubData INSTANCE = load();

    private List<User> users;
    private Map<String, String> organizes;
    private Map<String, Map<String, String>> dictionaries;

    public User userByToken(String token) {
        return users.stream().filter(u -> u.getToken().equals(token)).findFirst().orElse(null);
    }

    public User userById(String userId) {
        return users.stream().filter(u -> u.getUserId().equals(userId)).findFirst().orElse(null);
    }

    private static StubData load() {
        try (InputStream in = StubData.class.getResourceAsStream("/stub-data.json")) {
            return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).readValue(in, StubData.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Data
    public static class User {
        private String token;
        private String id;
        private String userId;
        private String name;
        private String organizeId;
        private boolean administrator;
        private List<String> menus;
    }
}
