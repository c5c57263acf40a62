/*
 * Converts between objects by writing them to JSON and reading the text back as the target type,
 * all through one shared mapper. String inputs are taken as JSON text already, and every Jackson
 * failure surfaces as UncheckedIOException. One extra method writes text with a custom date
 * pattern on a copy of the mapper.
 */
package com.zenrelix.common.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 通过 JSON 在对象之间复制属性：日期写为时间戳，读入时也接受 "yyyy-MM-dd HH:mm:ss" 文本
 */
public class JsonUtil {

    /**
     * setDateFormat also switches timestamp writing off, so the configure call after it is what
     * restores timestamps; swapping the order would write dates as text. Unknown properties are
     * skipped, so copying into a class with fewer fields drops the rest.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
            .setTimeZone(TimeZone.getTimeZone("GMT+8"))
            .configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, true)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static <T> T getJsonToBean(Object obj, Class<T> clazz) {
        return obj == null ? null : read(toJson(obj), MAPPER.getTypeFactory().constructType(clazz));
    }

    public static <T> List<T> getJsonToList(Object obj, Class<T> clazz) {
        return obj == null ? null : read(toJson(obj), MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
    }

    public static List<Map<String, Object>> getJsonToListMap(String json) {
        return json == null ? null : read(json, MAPPER.getTypeFactory().constructType(new TypeReference<List<Map<String, Object>>>() {}));
    }

    /**
     * 转为 JSON 文本，日期按给定格式输出
     */
    public static String getObjectToStringDateFormat(Object obj, String pattern) {
        try {
            // On the copy, setDateFormat turns timestamps off, so dates come out as text in that
            // pattern while the shared mapper keeps its settings.
            return MAPPER.copy().setDateFormat(new SimpleDateFormat(pattern)).writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String toJson(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static <T> T read(String json, JavaType type) {
        try {
            return MAPPER.readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }
}
