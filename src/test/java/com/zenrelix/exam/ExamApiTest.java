/*
 * Base class for the API tests: it boots the whole application with DB_NAME=exam_test and sends
 * requests through MockMvc. Each reply is parsed as JSON, whatever its HTTP status, so tests read
 * its "code", "msg" and "data" fields. Before every test it empties the seven exam tables, so a
 * test sees only the rows it creates itself. post, put, get and delete all sign in with the ADMIN
 * token, while send lets a test pick another token or none. idOf finds the id the server generated
 * from a column the test set, and download opens an exported workbook.
 */
package com.zenrelix.exam;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The whole application against the MariaDB database exam_test, called as a client would.
 */
@SpringBootTest(properties = "DB_NAME=exam_test")
@AutoConfigureMockMvc
public abstract class ExamApiTest {

    /**
     * Sent as the raw Authorization header value; the stubbed UserProvider resolves it to a user
     * by token.
     */
    protected static final String ADMIN = "admin-token";
    protected static final String TEACHER = "teacher-token";

    /**
     * Emptied in this order before every test.
     */
    private static final String[] TABLES = {"TEMS_EXAM_CATEGORY", "TEMS_EXAM_DIFFICULTY_GRADE", "TEMS_EXAM_QUESTION_LIBRARY",
            "TEMS_EXAM_QUESTION", "TEMS_EXAM_PAPER", "TEMS_EXAM_PAPER_QUESTION", "TEMS_EXAM_PAPER_RULE"};

    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbc;

    private final ObjectMapper json = new ObjectMapper();

    /**
     * Runs before each test method of every subclass, so no test depends on another's leftovers.
     */
    @BeforeEach
    void emptyTables() {
        for (String table : TABLES) {
            // The table name is concatenated into the SQL, so only the constant names from TABLES
            // reach this line.
            jdbc.update("DELETE FROM " + table);
        }
    }

    /**
     * A null token sends no Authorization header, which makes the request anonymous. A null body
     * sends no content type. The response is read as UTF-8 because the asserted messages and
     * labels are not ASCII.
     */
    protected JsonNode send(MockHttpServletRequestBuilder request, String token, String body) throws Exception {
        if (token != null) {
            request.header("Authorization", token);
        }
        if (body != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(body);
        }
        return json.readTree(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    protected JsonNode post(String url, String body) throws Exception {
        return send(MockMvcRequestBuilders.post(url), ADMIN, body);
    }

    protected JsonNode put(String url, String body) throws Exception {
        return send(MockMvcRequestBuilders.put(url), ADMIN, body);
    }

    protected JsonNode get(String url) throws Exception {
        return send(MockMvcRequestBuilders.get(url), ADMIN, null);
    }

    protected JsonNode delete(String url) throws Exception {
        return send(MockMvcRequestBuilders.delete(url), ADMIN, null);
    }

    /**
     * Returns the generated id. queryForObject throws unless exactly one row matches, so callers
     * pass a value unique within the test, such as an enCode or a title used once.
     */
    protected String idOf(String table, String column, String value) {
        return jdbc.queryForObject("SELECT ID FROM " + table + " WHERE " + column + " = ?", String.class, value);
    }

    /**
     * Follows a download url and opens the first sheet of the workbook it answers with.
     */
    protected Sheet download(String url) throws Exception {
        // Sent without a token. The url is the one that an export reply returned.
        byte[] file = mvc.perform(MockMvcRequestBuilders.get(url)).andReturn().getResponse().getContentAsByteArray();
        return WorkbookFactory.create(new ByteArrayInputStream(file)).getSheetAt(0);
    }
}
