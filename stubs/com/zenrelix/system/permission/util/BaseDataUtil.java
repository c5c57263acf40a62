/*
 * Stand-in for the platform's system base data (users, organisations, dictionaries), read from
 * stub-data.json. An id or value it does not know comes back unchanged.
 */
package com.zenrelix.system.permission.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.system.StubData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class BaseDataUtil {

    public String userSelectValue(String userId) {
        StubData.User user = userId == null ? null : StubData.INSTANCE.userById(userId);
        return user == null ? userId : user.getName();
    }

    /**
     * Organisation names for a comma list or a JSON array of ids.
     */
    public String comSelectValues(String ids) {
        if (StringUtils.isEmpty(ids)) {
            return ids;
        }
        List<String> idList = new ArrayList<>();
        try {
            collect(new ObjectMapper().readTree(ids), idList);
        } catch (JsonProcessingException e) {
            idList = Arrays.asList(ids.split(","));
        }
        if (idList.isEmpty()) {
            idList.add(ids);
        }
        return idList.stream().map(id -> StubData.INSTANCE.getOrganizes().getOrDefault(id, id)).collect(Collectors.joining(","));
    }

    public String switchSelectValue(String value, String onText, String offText) {
        if ("1".equals(value)) {
            return onText;
        }
        return "0".equals(value) ? offText : value;
    }

    public String getDictName(String value, String dictCode) {
        Map<String, String> dictionary = StubData.INSTANCE.getDictionaries().get(dictCode);
        return dictionary == null || value == null ? value : dictionary.getOrDefault(value, value);
    }

    private void collect(JsonNode node, List<String> ids) {
        if (node.isArray()) {
            node.forEach(child -> collect(child, ids));
        } else if (node.isTextual()) {
            ids.add(node.asText());
        }
    }
}
