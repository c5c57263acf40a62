/*
 * REST endpoints for exam questions: paged listing, single and batch creation, an import template
 * link, Excel export, plain and detailed lookup, update and delete. The read endpoints fetch
 * entities through TemsExamQuestionService, copy them into view objects by a JSON round trip, then
 * replace stored codes and user ids with display text using BaseDataUtil and, for the list, the
 * difficulty grade and library services. Export turns a comma-separated column list into easypoi
 * column definitions, writes an XLSX file to the temporary path, uploads it and returns a
 * DownloadVO whose null url marks failure. Update and delete look the record up first, and batch
 * removal reuses the single delete for each id.
 */
package com.zenrelix.exam.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.PageListVO;
import com.zenrelix.common.base.vo.PaginationVO;
import com.zenrelix.common.config.ConfigValueUtil;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.common.util.DateUtil;
import com.zenrelix.common.util.JsonUtil;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.common.util.StringUtils;
import com.zenrelix.common.util.UploaderUtil;
import com.zenrelix.common.util.UserProvider;
import com.zenrelix.common.util.XSSEscape;
import com.zenrelix.common.util.file.UploadUtil;
import com.zenrelix.exam.constant.DictConsts;
import com.zenrelix.exam.entity.TemsExamDifficultyGradeEntity;
import com.zenrelix.exam.entity.TemsExamQuestionEntity;
import com.zenrelix.exam.entity.TemsExamQuestionLibraryEntity;
import com.zenrelix.exam.model.temsExamQuestion.TemsExamQuestionCrForm;
import com.zenrelix.exam.model.temsExamQuestion.TemsExamQuestionInfoVO;
import com.zenrelix.exam.model.temsExamQuestion.TemsExamQuestionListVO;
import com.zenrelix.exam.model.temsExamQuestion.TemsExamQuestionPagination;
import com.zenrelix.exam.model.temsExamQuestion.TemsExamQuestionPaginationExportModel;
import com.zenrelix.exam.model.temsExamQuestion.TemsExamQuestionUpForm;
import com.zenrelix.exam.service.TemsExamDifficultyGradeService;
import com.zenrelix.exam.service.TemsExamQuestionLibraryService;
import com.zenrelix.exam.service.TemsExamQuestionService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every endpoint is mounted under /api/exam/question and answers with an ActionResult, including
 * failures such as missing records or failed exports.
 */
@RestController
@Api(tags = "试题管理", value = "TemsExamQuestion")
@RequestMapping("/api/exam/question")
public class TemsExamQuestionController {

    /**
     * Only the template download and Excel export catch blocks log through this, and both then
     * continue instead of rethrowing.
     */
    private static final Logger log = LoggerFactory.getLogger(TemsExamQuestionController.class);

    /**
     * Used to turn question type codes into dictionary names, two-state values into label pairs,
     * and user ids into display values.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the file type that the export passes to
     * UploadUtil.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current UserInfo, whose id is embedded in the download tokens built by the
     * template and export endpoints.
     */
    @Autowired
    private UserProvider userProvider;

    @Autowired
    private TemsExamQuestionService temsExamQuestionService;
    @Autowired
    private TemsExamDifficultyGradeService temsExamDifficultyGradeService;
    @Autowired
    private TemsExamQuestionLibraryService temsExamQuestionLibraryService;

    /**
     * 列表
     *
     * @param temsExamQuestionPagination
     * @return
     * @throws IOException
     */
    @PostMapping("/getList")
    public ActionResult list(@RequestBody TemsExamQuestionPagination temsExamQuestionPagination) throws IOException {
        // The same pagination object is later copied into the response's PaginationVO, so whatever
        // paging fields it holds after this call are what the client receives.
        List<TemsExamQuestionEntity> list = temsExamQuestionService.getList(temsExamQuestionPagination);

        //数据转换
        List<TemsExamQuestionListVO> listVO = JsonUtil.getJsonToList(list, TemsExamQuestionListVO.class);
        // Each row is resolved separately, so a page of N rows makes up to N grade lookups and N
        // library lookups on top of the per-row user and dictionary conversions.
        for (TemsExamQuestionListVO VO : listVO) {
            // The grade is only looked up for a non-empty id; if no grade is found the raw id
            // stays in the field.
            if (StringUtils.isNotEmpty(VO.getDifficultyGradeId())) {
                TemsExamDifficultyGradeEntity info = temsExamDifficultyGradeService.getInfo(VO.getDifficultyGradeId());
                if (ObjectUtil.isNotEmpty(info)) {
                    // The grade name is written into the id field itself, so clients read a name
                    // from difficultyGradeId.
                    VO.setDifficultyGradeId(info.getFullName());
                }
            }
            // The name goes into a separate questionTypeName field, leaving the code in
            // questionType, unlike the export and detail endpoints, which overwrite questionType
            // with the name.
            VO.setQuestionTypeName(baseDataUtil.getDictName(VO.getQuestionType(), DictConsts.QUESTION_TYPE));
            // Unlike the grade, there is no emptiness check before this lookup; when no library is
            // found, folderId keeps its stored value.
            TemsExamQuestionLibraryEntity libraryEntity = temsExamQuestionLibraryService.getById(VO.getFolderId());
            if (ObjectUtil.isNotEmpty(libraryEntity)) {
                VO.setFolderId(libraryEntity.getFullName());
            }
            // Maps the stored two-state value to one of the two given labels, here "是" or "否".
            VO.setOptionRandom(baseDataUtil.switchSelectValue(VO.getOptionRandom(), "是","否"));
            VO.setEnabledMark(baseDataUtil.switchSelectValue(VO.getEnabledMark(), "启用","禁用"));
            VO.setCreatorUserId(baseDataUtil.userSelectValue(VO.getCreatorUserId()));
            VO.setLastModifyUserId(baseDataUtil.userSelectValue(VO.getLastModifyUserId()));
            VO.setDeleteMark(baseDataUtil.switchSelectValue(VO.getDeleteMark(), "删除", "正常"));
            VO.setDeleteUserId(baseDataUtil.userSelectValue(VO.getDeleteUserId()));
        }
        // The response pairs the converted rows with paging data copied field by field from the
        // request object.
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        PaginationVO page = JsonUtil.getJsonToBean(temsExamQuestionPagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }


    /**
     * 创建
     *
     * @param temsExamQuestionCrForm
     * @return
     */
    @PostMapping
    public ActionResult create(@RequestBody @Valid TemsExamQuestionCrForm temsExamQuestionCrForm) throws DataException {
        // The form has already passed bean validation through @Valid; any DataException from the
        // service propagates to the caller.
        temsExamQuestionService.create(temsExamQuestionCrForm);
        return ActionResult.success("创建成功");
    }

    /**
     * 批量生成试题
     *
     * @param crFormList
     * @return
     */
    @PostMapping("/batchCreate")
    public ActionResult batchCreate(@RequestBody @Valid List<TemsExamQuestionCrForm> crFormList) throws DataException {
        // The whole list goes to the service in a single call, and the same success message is
        // returned regardless of its size.
        temsExamQuestionService.batchCreate(crFormList);
        return ActionResult.success("创建成功");
    }
    /**
     * 模板下载
     *
     * @return
     */
    @ApiOperation("模板下载")
    @GetMapping("/templateDownload")
    public ActionResult<DownloadVO> TemplateDownload() {
        // The download token is built from the user id, a fixed file name and a Temporary marker
        // joined with "#".
        UserInfo userInfo = userProvider.get();
        DownloadVO vo = DownloadVO.builder().build();
        try {
            // The name is set before the url, so if building the url throws, the VO still carries
            // the name with a null url and the endpoint still reports success.
            vo.setName("职员信息.xlsx");
            vo.setUrl(UploaderUtil.uploaderFile(
                    "/api/Common/DownloadModel?encryption=", userInfo.getId() + "#职员信息.xlsx" + "#Temporary"));

        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
        }
        return ActionResult.success(vo);
    }
    /**
     * 导出
     *
     * @return
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(TemsExamQuestionPaginationExportModel temsExamQuestionPaginationExportModel) throws IOException {
        //判断导出字段是否为空
        if (StringUtils.isEmpty(temsExamQuestionPaginationExportModel.getSelectKey())) {
            // Fails early when no columns are chosen, before any query runs.
            return ActionResult.fail("请选择导出字段");
        }
        // The export model is copied into a pagination object by JSON, so the fields the two share
        // carry over; dataType is passed to getTypeList separately.
        TemsExamQuestionPagination temsExamQuestionPagination = JsonUtil.getJsonToBean(temsExamQuestionPaginationExportModel, TemsExamQuestionPagination.class);
        List<TemsExamQuestionEntity> list = temsExamQuestionService.getTypeList(temsExamQuestionPagination, temsExamQuestionPaginationExportModel.getDataType());
        //数据转换
        List<TemsExamQuestionListVO> listVO = JsonUtil.getJsonToList(list, TemsExamQuestionListVO.class);
        for (TemsExamQuestionListVO VO : listVO) {
            // Only type, flags and user fields are converted here; difficultyGradeId and folderId
            // are not resolved, so the 试题等级 and 题库 columns hold stored ids.
            VO.setQuestionType(baseDataUtil.getDictName(VO.getQuestionType(), DictConsts.QUESTION_TYPE));
            VO.setOptionRandom(baseDataUtil.switchSelectValue(VO.getOptionRandom(), "是","否"));
            VO.setEnabledMark(baseDataUtil.switchSelectValue(VO.getEnabledMark(), "启用","禁用"));
            VO.setCreatorUserId(baseDataUtil.userSelectValue(VO.getCreatorUserId()));
            VO.setLastModifyUserId(baseDataUtil.userSelectValue(VO.getLastModifyUserId()));
            VO.setDeleteMark(baseDataUtil.switchSelectValue(VO.getDeleteMark(), "删除", "正常"));
            VO.setDeleteUserId(baseDataUtil.userSelectValue(VO.getDeleteUserId()));
        }
        // Serializing with the date pattern and parsing back yields maps whose date values are
        // "yyyy-MM-dd HH:mm:ss" strings and whose keys are the VO property names that the column
        // definitions refer to.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO,"yyyy-MM-dd HH:mm:ss"));
        //列表标题
        String[] keys = !StringUtils.isEmpty(temsExamQuestionPaginationExportModel.getSelectKey()) ? temsExamQuestionPaginationExportModel.getSelectKey().split(",") : new String[]{};

        UserInfo userInfo = userProvider.get();
        //导出的文件
        DownloadVO vo = creatModelExcel(configValueUtil.getTemporaryFilePath(),mapList, keys, userInfo);
        // creatModelExcel sets the url only after the file is written and uploaded, so a null url
        // means one of those steps failed.
        if (vo.getUrl() == null) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);

    }

    /**
     * 生成Excel并上传文件
     *
     * @param path
     * @return vo
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        // Columns follow the order of keys; unrecognized keys are skipped and repeated keys add
        // repeated columns, so ["title","foo","score"] gives two columns, 题干 then 分值设置.
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entitys = new ArrayList<>();
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "id":
                        entitys.add(new ExcelExportEntity("试题编号", "id"));
                        break;
                    case "title":
                        entitys.add(new ExcelExportEntity("题干", "title"));
                        break;
                    case "questionType":
                        entitys.add(new ExcelExportEntity("题型", "questionType"));
                        break;
                    case "folderId":
                        entitys.add(new ExcelExportEntity("题库", "folderId"));
                        break;
                    case "labels":
                        entitys.add(new ExcelExportEntity("标签", "labels"));
                        break;
                    case "analysis":
                        entitys.add(new ExcelExportEntity("答案解析", "analysis"));
                        break;
                    case "difficultyGradeId":
                        entitys.add(new ExcelExportEntity("试题等级", "difficultyGradeId"));
                        break;
                    case "answers":
                        entitys.add(new ExcelExportEntity("正确答案", "answers"));
                        break;
                    case "options":
                        entitys.add(new ExcelExportEntity("选项", "options"));
                        break;
                    case "titimgs":
                        entitys.add(new ExcelExportEntity("题干图片视频附件", "titimgs"));
                        break;
                    case "opimgs":
                        entitys.add(new ExcelExportEntity("选项图片视频附件", "opimgs"));
                        break;
                    case "analysisimgs":
                        entitys.add(new ExcelExportEntity("答案解析图片视频附件", "analysisimgs"));
                        break;
                    case "optionRandom":
                        entitys.add(new ExcelExportEntity("选项打乱", "optionRandom"));
                        break;
                    case "score":
                        entitys.add(new ExcelExportEntity("分值设置", "score"));
                        break;
                    default:
                        break;
                }
            }
        }
        // No title row, one sheet named 表单信息; XSSF produces the .xlsx format that the file name
        // uses.
        ExportParams exportParams = new ExportParams(null, "表单信息");
        exportParams.setType(ExcelType.XSSF);
        //创建导出对象
        try(Workbook workbook = entitys.size() > 0 ? ExcelExportUtil.exportExcel(exportParams, entitys, list) : new XSSFWorkbook()) {
            if (entitys.isEmpty()) {
                // Gives the empty workbook one sheet with the same name, so the exported file
                // still contains a sheet.
                workbook.createSheet(exportParams.getSheetName());
            }

            // The yyyyMMdd date plus a UUID keeps names of exports made on the same day from
            // colliding.
            String name = "表单信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
            // The directory and name are concatenated directly, so the configured temporary path
            // must end with a separator.
            String fileName = configValueUtil.getTemporaryFilePath() + name;
            //路径
            try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName))) {
                workbook.write(output);
                //上传文件
                UploadUtil.uploadFile( configValueUtil.getFileType(),fileName,"temporary", name);
                vo.setName(name);
                // The token is the user id, the file name and a Temporary marker joined with "#".
                vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId()+"#"+ name + "#Temporary"));
            }
        }catch (Exception e){
            // Any exception from workbook creation, writing or upload is logged and swallowed; the
            // caller sees it only as a null url.
            log.error("信息导出Excel错误:{}", e.getMessage());
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @GetMapping("/{id}")
    public ActionResult<TemsExamQuestionInfoVO> info(@PathVariable("id") String id) {
        // Unlike the detail endpoint, only user ids are converted here; question type, option
        // random, enabled and delete marks keep their stored values.
        TemsExamQuestionEntity entity = temsExamQuestionService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        TemsExamQuestionInfoVO vo = JsonUtil.getJsonToBean(entity, TemsExamQuestionInfoVO.class);
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        if (vo.getCreatorTime() != null) {vo.setCreatorTime(vo.getCreatorTime());}
        vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
        if (vo.getLastModifyTime() != null) {vo.setLastModifyTime(vo.getLastModifyTime());}
        vo.setDeleteUserId(baseDataUtil.userSelectValue(vo.getDeleteUserId()));
        if (vo.getDeleteTime() != null) {vo.setDeleteTime(vo.getDeleteTime());}
        return ActionResult.success(vo);
    }

    /**
     * 信息（查看详情）
     *
     * @param id id
     * @return ignore
     */
    @GetMapping("/detail/{id}")
    public ActionResult<TemsExamQuestionInfoVO> detailInfo( @PathVariable("id") String id) {
        // The detail view converts every coded field to display text, overwriting questionType
        // with its dictionary name.
        TemsExamQuestionEntity entity = temsExamQuestionService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        TemsExamQuestionInfoVO vo = JsonUtil.getJsonToBean(entity, TemsExamQuestionInfoVO.class);
        vo.setQuestionType(baseDataUtil.getDictName(vo.getQuestionType(), DictConsts.QUESTION_TYPE));
        vo.setOptionRandom(baseDataUtil.switchSelectValue(vo.getOptionRandom(), "是","否"));
        vo.setEnabledMark(baseDataUtil.switchSelectValue(vo.getEnabledMark(), "启用","禁用"));
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
        vo.setDeleteMark(baseDataUtil.switchSelectValue(vo.getDeleteMark(), "删除", "正常"));
        vo.setDeleteUserId(baseDataUtil.userSelectValue(vo.getDeleteUserId()));
        return ActionResult.success(vo);
    }

    /**
     * 更新
     *
     * @param id
     * @param temsExamQuestionUpForm
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid TemsExamQuestionUpForm temsExamQuestionUpForm) throws DataException {
        // The existence check means a missing id returns a failure without calling the service's
        // update.
        TemsExamQuestionEntity entity = temsExamQuestionService.getInfo(id);
        if (entity != null) {
            temsExamQuestionService.update(id, temsExamQuestionUpForm);
            return ActionResult.success("更新成功");
        } else {
            return ActionResult.fail("更新失败，数据不存在");
        }

    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // A missing id is not an error: the endpoint reports success whether or not anything was
        // deleted.
        TemsExamQuestionEntity entity = temsExamQuestionService.getInfo(id);
        if (entity != null) {
            temsExamQuestionService.delete(entity);
        }
        return ActionResult.success("删除成功");
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @DeleteMapping("/batchRemove/{ids}")
    @DSTransactional
    public ActionResult batchRemove(@PathVariable("ids") String ids) {
        // "a,b,c" yields three delete calls; "a,,b" yields an empty id in the middle, which finds
        // no record and is skipped by delete.
        String[] idList = ids.split(",");
        // Counts ids attempted, not records removed; it stays 0 only when the split array is
        // empty, for example ids made of commas only, such as ",", because trailing empty strings
        // are dropped.
        int i = 0;
        for (String allId : idList) {
            // The call goes through this rather than the Spring proxy, so delete's own
            // @DSTransactional does not start a separate transaction; all deletes run under
            // batchRemove's, and its result is ignored.
            this.delete(allId);
            i++;
        }
        if (i == 0) {
            return ActionResult.fail("删除失败");
        } else {
            return ActionResult.success("删除成功");
        }
    }

}
