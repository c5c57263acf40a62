/*
 * Carries the fields of a question library update request. Lombok @Data generates the accessors,
 * equals, hashCode and toString, and each @JsonProperty fixes the JSON key Jackson binds to its
 * field. Every field is held as a String, including the audit times and marks.
 */
package com.zenrelix.exam.model.temsExamQuestionLibrary;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 试题题库
 *
 */
@Data
public class TemsExamQuestionLibraryUpForm {

	private String id;
	/**
	 * 所属类目
	 */
	@JsonProperty("categoryId")
	private String categoryId;
	/**
	 * 编号
	 */
	@JsonProperty("enCode")
	private String enCode;
	/**
	 * 名称
	 */
	@JsonProperty("fullName")
	private String fullName;
	/**
	 * 说明
	 */
	@JsonProperty("description")
	private String description;
	/**
	 * 有效标志
	 */
	@JsonProperty("enabledMark")
	private String enabledMark;
	/**
	 * 创建用户
	 */
	@JsonProperty("creatorUserId")
	private String creatorUserId;
	/**
	 * 创建时间
	 */
	@JsonProperty("creatorTime")
	private String creatorTime;
	/**
	 * 修改用户
	 */
	@JsonProperty("lastModifyUserId")
	private String lastModifyUserId;
	/**
	 * 修改时间
	 */
	@JsonProperty("lastModifyTime")
	private String lastModifyTime;
	/**
	 * 删除用户
	 */
	@JsonProperty("deleteUserId")
	private String deleteUserId;
	/**
	 * 删除时间
	 */
	@JsonProperty("deleteTime")
	private String deleteTime;
	/**
	 * 删除标记
	 */
	@JsonProperty("deleteMark")
	private String deleteMark;
}
