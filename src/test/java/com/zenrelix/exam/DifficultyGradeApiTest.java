package com.zenrelix.exam;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

class DifficultyGradeApiTest extends ExamApiTest {

    private static final String GRADES = "/api/exam/difficultyGrade";

    @Test
    void createdGradeIsListedBack() throws Exception {
        assertThat(post(GRADES, "{\"enCode\":\"G1\",\"fullName\":\"简单\",\"sortCode\":1,\"enabledMark\":\"1\"}").get("code").asInt()).isEqualTo(200);

        JsonNode page = post(GRADES + "/getList", "{\"keyword\":\"简\"}").get("data");
        assertThat(page.get("pagination").get("total").asLong()).isEqualTo(1);
        JsonNode grade = page.get("list").get(0);
        assertThat(grade.get("enCode").asText()).isEqualTo("G1");
        assertThat(grade.get("creatorUserId").asText()).isEqualTo("管理员");
        assertThat(grade.get("deleteMark").asText()).isEqualTo("正常");
    }
}
