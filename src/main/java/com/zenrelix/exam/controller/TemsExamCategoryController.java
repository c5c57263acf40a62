/*
 * Serves HTTP endpoints under /api/exam/bankCategory for question-bank categories: paged listing,
 * create, update, cascading delete, tree and selector lookups, detail views and Excel export. Data
 * endpoints hand storage to TemsExamCategoryService, and the views replace stored ids and marks
 * with display names through BaseDataUtil and a parent-name lookup. Export runs in two steps:
 * Export filters rows and turns them into date-formatted maps, then creatModelExcel builds columns
 * from the chosen keys, writes an XLSX file to the temporary path, uploads it and returns its
 * link. Create, update and delete run under @DSTransactional.
 */
package com.zenrelix.exam.controller;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.zenrelix.common.base.ActionResult;
import com.zenrelix.common.base.EnabledMarkEnum;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.base.vo.DownloadVO;
import com.zenrelix.common.base.vo.ListVO;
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
import com.zenrelix.common.util.treeutil.SumTree;
import com.zenrelix.common.util.treeutil.newtreeutil.TreeDotUtils;
import com.zenrelix.exam.entity.TemsExamCategoryEntity;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryCrForm;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryInfoVO;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryListQuery;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryListVO;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryModel;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryPagination;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryPaginationExportModel;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategorySelector;
import com.zenrelix.exam.model.temsExamCategory.TemsExamCategoryUpForm;
import com.zenrelix.exam.service.TemsExamCategoryService;
import com.zenrelix.system.permission.util.BaseDataUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.validation.Valid;

import lombok.Cleanup;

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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 题库目录
 *
 */
@RestController
@Api(tags = "题库目录", value = "TemsExamCategory")
@RequestMapping("/api/exam/bankCategory")
public class TemsExamCategoryController {
    private static final Logger log = LoggerFactory.getLogger(TemsExamCategoryController.class);

    /**
     * Turns stored organization, company and user ids, and two-state marks, into display text for
     * the list, export and detail views.
     */
    @Autowired
    private BaseDataUtil baseDataUtil;
    /**
     * Supplies the temporary file directory and the storage file type that the Excel export uses.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;
    /**
     * Gives the current request's user, whose id is built into download links.
     */
    @Autowired
    private UserProvider userProvider;

    @Autowired
    private TemsExamCategoryService temsExamCategoryService;

    @PostMapping("/getList")
    public ActionResult list(@RequestBody TemsExamCategoryPagination pagination) throws IOException {
        // A folder type is required, because the service lists categories within one folder type.
        if (StringUtils.isEmpty(pagination.getFolderType())) {
            return ActionResult.fail("目录类型不可为空");
        }
        List<TemsExamCategoryEntity> list = temsExamCategoryService.getList(pagination);
        //处理id字段转名称
        List<TemsExamCategoryListVO> listVO = JsonUtil.getJsonToList(list, TemsExamCategoryListVO.class);
        for (TemsExamCategoryListVO vo : listVO) {
            vo.setOrganizeTdsTree(baseDataUtil.comSelectValues(vo.getOrganizeTdsTree()));
            vo.setCompanyId(baseDataUtil.comSelectValues(vo.getCompanyId()));
            // The parent id is swapped for the parent's full name only when that parent still
            // exists; a parent id with no matching record stays as the raw id. The lookup runs
            // twice per row.
            if (StringUtils.isNotEmpty(vo.getParentId()) && ObjectUtil.isNotEmpty(temsExamCategoryService.getInfo(vo.getParentId()))) {
                vo.setParentId(temsExamCategoryService.getInfo(vo.getParentId()).getFullName());
            }
            vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
            vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
            vo.setDeleteUserId(baseDataUtil.userSelectValue(vo.getDeleteUserId()));
            // switchSelectValue turns the delete mark into one of the two labels given here.
            vo.setDeleteMark(baseDataUtil.switchSelectValue(vo.getDeleteMark(), "删除", "正常"));
        }
        PageListVO vo = new PageListVO();
        vo.setList(listVO);
        // The paging block is copied from the request object after getList has run, so any values
        // getList set on it are returned too.
        PaginationVO page = JsonUtil.getJsonToBean(pagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    /**
     * 新建
     *
     * @param temsExamCategoryCrForm 实体参数
     * @return
     */
    @PostMapping
    @DSTransactional
    public ActionResult create(@RequestBody @Valid TemsExamCategoryCrForm temsExamCategoryCrForm) throws DataException {
        userProvider.get();
        // The form is copied into a new entity by a JSON round trip, so only properties with
        // matching names carry over.
        TemsExamCategoryEntity entity = JsonUtil.getJsonToBean(temsExamCategoryCrForm, TemsExamCategoryEntity.class);
        // A DataException from the service propagates out of the @DSTransactional method.
        temsExamCategoryService.create(entity);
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
        UserInfo userInfo = userProvider.get();
        // The VO is built before the try, so a failure still returns success with whatever name
        // and URL were set before the error.
        DownloadVO vo = DownloadVO.builder().build();
        try {
            vo.setName("职员信息.xlsx");
            // The link is made from the user id, the file name and "Temporary" joined by '#',
            // behind the DownloadModel prefix.
            vo.setUrl(UploaderUtil.uploaderFile("/api/Common/DownloadModel?encryption=", userInfo.getId() + "#" + "职员信息.xlsx" + "#Temporary"));
        } catch (Exception e) {
            log.error("信息导出Excel错误:{}", e.getMessage());
        }
        return ActionResult.success(vo);
    }

    /**
     * 导出Excel
     *
     * @param exportModel 导出数据模型
     * @return
     * @throws IOException
     */
    @ApiOperation("导出Excel")
    @GetMapping("/Actions/Export")
    public ActionResult Export(TemsExamCategoryPaginationExportModel exportModel) throws IOException {
        if (StringUtils.isEmpty(exportModel.getFolderType())) {
            return ActionResult.fail("目录类型不可为空");
        }
        // At least one export field must be chosen, or the sheet would have no columns.
        if (StringUtils.isEmpty(exportModel.getSelectKey())) {
            return ActionResult.fail("请选择导出字段");
        }
        TemsExamCategoryPagination pagination = JsonUtil.getJsonToBean(exportModel, TemsExamCategoryPagination.class);
        // Rows come from getTypeList, which also takes the export's data type along with the
        // filters copied from the export model.
        List<TemsExamCategoryEntity> list = temsExamCategoryService.getTypeList(pagination, exportModel.getDataType());
        //处理id字段转名称并存入到导出参数
        List<TemsExamCategoryListVO> listVO = JsonUtil.getJsonToList(list, TemsExamCategoryListVO.class);
        for (TemsExamCategoryListVO vo : listVO) {
            if (StringUtils.isNotEmpty(vo.getParentId()) && ObjectUtil.isNotEmpty(temsExamCategoryService.getInfo(vo.getParentId()))) {
                vo.setParentId(temsExamCategoryService.getInfo(vo.getParentId()).getFullName());
            }
            // A global mark of "2" becomes "组织" and any other value, empty included, becomes "全局".
            // For example "2" gives "组织" and "1" gives "全局".
            vo.setGlobalMark(StringUtils.isNotEmpty(vo.getGlobalMark()) && "2".equals(vo.getGlobalMark()) ? "组织" : "全局");
            vo.setEnabledMark(baseDataUtil.switchSelectValue(vo.getEnabledMark(), "启用", "禁用"));
            vo.setOrganizeTdsTree(baseDataUtil.comSelectValues(vo.getOrganizeTdsTree()));
            vo.setCompanyId(baseDataUtil.comSelectValues(vo.getCompanyId()));
            vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
            vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
            vo.setDeleteUserId(baseDataUtil.userSelectValue(vo.getDeleteUserId()));
            vo.setDeleteMark(baseDataUtil.switchSelectValue(vo.getDeleteMark(), "删除", "正常"));
        }
        // Serializing with a date pattern and reading back as maps turns date fields into
        // "yyyy-MM-dd HH:mm:ss" strings. The map keys are the VO property names, which the column
        // keys in creatModelExcel must match.
        List<Map<String, Object>> mapList = JsonUtil.getJsonToListMap(JsonUtil.getObjectToStringDateFormat(listVO, "yyyy-MM-dd HH:mm:ss"));
        //是否有选择导出字段
        String[] keys = !StringUtils.isEmpty(exportModel.getSelectKey()) ? exportModel.getSelectKey().split(",") : new String[0];
        UserInfo userInfo = userProvider.get();
        // The path argument is passed, but creatModelExcel reads the temporary path from
        // configValueUtil again when it builds the file name.
        DownloadVO vo = this.creatModelExcel(configValueUtil.getTemporaryFilePath(), mapList, keys, userInfo);
        // creatModelExcel catches its own errors and sets the URL only after the upload, so a null
        // URL is the only sign that export failed.
        if (vo.getUrl() == null) {
            return ActionResult.fail("导出失败");
        }
        return ActionResult.success(vo);
    }

    /**
     * Builds the export workbook from the row maps and returns a DownloadVO whose name and URL are
     * set only on success.
     */
    public DownloadVO creatModelExcel(String path, List<Map<String, Object>> list, String[] keys, UserInfo userInfo) {
        //创建Excel的数据对象
        DownloadVO vo = DownloadVO.builder().build();
        List<ExcelExportEntity> entity = new ArrayList<>();
        //添加表头
        if (keys.length > 0) {
            for (String key : keys) {
                switch (key) {
                    case "enCode":
                        entity.add(new ExcelExportEntity("题库目录编码", "enCode"));
                        break;
                    case "fullName":
                        entity.add(new ExcelExportEntity("题库目录名称", "fullName"));
                        break;
                    case "parentId":
                        entity.add(new ExcelExportEntity("上级", "parentId"));
                        break;
                    case "globalMark":
                        entity.add(new ExcelExportEntity("全局标识", "globalMark"));
                        break;
                    case "sortCode":
                        entity.add(new ExcelExportEntity("排序", "sortCode"));
                        break;
                    case "treeNames":
                        entity.add(new ExcelExportEntity("上级", "treeNames"));
                        break;
                    case "description":
                        entity.add(new ExcelExportEntity("描述", "description"));
                        break;
                    case "enabledMark":
                        entity.add(new ExcelExportEntity("有效标志", "enabledMark"));
                        break;
                    case "organizeTdsTree":
                        entity.add(new ExcelExportEntity("所属组织", "organizeTdsTree"));
                        break;
                    case "companyId":
                        entity.add(new ExcelExportEntity("所属公司", "companyId"));
                        break;
                    case "creatorUserId":
                        entity.add(new ExcelExportEntity("创建用户", "creatorUserId"));
                        break;
                    case "creatorTime":
                        entity.add(new ExcelExportEntity("创建时间", "creatorTime"));
                        break;
                    case "lastModifyUserId":
                        entity.add(new ExcelExportEntity("修改用户", "lastModifyUserId"));
                        break;
                    case "lastModifyTime":
                        entity.add(new ExcelExportEntity("修改时间", "lastModifyTime"));
                        break;
                }
            }
        }
        // Null title with a fixed sheet name; XSSF selects the .xlsx format.
        ExportParams exportParams = new ExportParams(null, "题库目录管理信息");
        exportParams.setType(ExcelType.XSSF);
        try {
            // With no matching keys a workbook with one empty sheet is written.
            @Cleanup Workbook workbook = new XSSFWorkbook();
            // With at least one column, easypoi builds the workbook from the headers and the row
            // maps. Each row map is matched to columns by key.
            if (entity.size() > 0) {
                workbook = ExcelExportUtil.exportExcel(exportParams, entity, list);
            } else {
                workbook.createSheet(exportParams.getSheetName());
            }
            //生成文件
            String name = "题库目录管理信息" + DateUtil.dateNow("yyyyMMdd") + "_" + RandomUtil.uuId() + ".xlsx";
            String fileName = configValueUtil.getTemporaryFilePath() + name;
            // The workbook is written to the local temporary path first and then uploaded to the
            // configured storage under "temporary".
            try (FileOutputStream output = new FileOutputStream(XSSEscape.escapePath(fileName));) {
                workbook.write(output);
                UploadUtil.uploadFile(configValueUtil.getFileType(), fileName, "temporary", name);
                vo.setName(name);
                // The URL is set last, so it stays null if the write or the upload throws.
                vo.setUrl(UploaderUtil.uploaderFile(userInfo.getId() + "#" + name + "#Temporary"));
            }
        } catch (Exception e) {
            // Errors are logged and swallowed; the caller sees the failure through the null URL.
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
    public ActionResult<TemsExamCategoryInfoVO> info(@PathVariable("id") String id) {
        // Unlike detailInfo, this returns the raw stored values, with no name lookup and no
        // not-found check.
        TemsExamCategoryEntity entity = temsExamCategoryService.getInfo(id);
        TemsExamCategoryInfoVO vo = JsonUtil.getJsonToBean(entity, TemsExamCategoryInfoVO.class);
        return ActionResult.success(vo);
    }

    @GetMapping("/detail/{id}")
    public ActionResult<TemsExamCategoryInfoVO> detailInfo(@PathVariable("id") String id) {
        // A missing id gives a failure result here, before any field conversion runs.
        TemsExamCategoryEntity entity = temsExamCategoryService.getInfo(id);
        if (entity == null) {
            return ActionResult.fail("数据不存在");
        }
        //处理id字段转名称
        TemsExamCategoryInfoVO vo = JsonUtil.getJsonToBean(entity, TemsExamCategoryInfoVO.class);
        vo.setEnabledMark(baseDataUtil.switchSelectValue(vo.getEnabledMark(), "启用", "禁用"));
        vo.setOrganizeTdsTree(baseDataUtil.comSelectValues(vo.getOrganizeTdsTree()));
        vo.setCompanyId(baseDataUtil.comSelectValues(vo.getCompanyId()));
        vo.setCreatorUserId(baseDataUtil.userSelectValue(vo.getCreatorUserId()));
        vo.setLastModifyUserId(baseDataUtil.userSelectValue(vo.getLastModifyUserId()));
        vo.setDeleteUserId(baseDataUtil.userSelectValue(vo.getDeleteUserId()));
        vo.setDeleteMark(baseDataUtil.switchSelectValue(vo.getDeleteMark(), "删除", "正常"));
        // As in the list view, the parent id becomes the parent's full name only when the parent
        // record exists.
        if (StringUtils.isNotEmpty(vo.getParentId()) && ObjectUtil.isNotEmpty(temsExamCategoryService.getInfo(vo.getParentId()))) {
            vo.setParentId(temsExamCategoryService.getInfo(vo.getParentId()).getFullName());
        }
        return ActionResult.success(vo);
    }

    /**
     * 修改
     *
     * @param id
     * @param temsExamCategoryUpForm
     * @return
     */
    @PutMapping("/{id}")
    @DSTransactional
    public ActionResult update(@PathVariable("id") String id, @RequestBody @Valid TemsExamCategoryUpForm temsExamCategoryUpForm) throws DataException {
        UserInfo userInfo = userProvider.get();
        // The update needs a resolved current user, or it stops before any lookup.
        if (ObjectUtil.isEmpty(userInfo)) {
            return ActionResult.fail("获取用户信息为空");
        }
        // The record is loaded only to check that it exists; the update uses the path id and the
        // form's fields.
        TemsExamCategoryEntity entity = temsExamCategoryService.getInfo(id);
        if (entity != null) {
            TemsExamCategoryEntity subentity = JsonUtil.getJsonToBean(temsExamCategoryUpForm, TemsExamCategoryEntity.class);
            temsExamCategoryService.update(id, subentity);
            return ActionResult.success("更新成功");
        }
        return ActionResult.fail("更新失败，数据不存在");
    }

    /**
     * 删除
     *
     * @param id 主键值
     * @return
     */
    @DeleteMapping("/{id}")
    @DSTransactional
    public ActionResult delete(@PathVariable("id") String id) {
        // A missing id still returns success, and nothing is removed.
        TemsExamCategoryEntity entity = temsExamCategoryService.getInfo(id);
        List<String> needDelIdList = new ArrayList<>();
        if (entity != null) {
            needDelIdList.add(id);
            // Every descendant that getListTreeId collects is removed with it.
            needDelIdList.addAll(temsExamCategoryService.getListTreeId(id));
            // One batch removal inside the transaction, so the category and its descendants go
            // together.
            temsExamCategoryService.removeBatchByIds(needDelIdList);
        }
        return ActionResult.success("删除成功");
    }

    @GetMapping("/getListTree")
    public ActionResult getListTree(@RequestParam String folderType, @RequestParam String parentId, @RequestParam String menuId) {
        // An empty folder type returns success with an empty list, not the failure that getList,
        // Export and getSelector return.
        if (StringUtils.isEmpty(folderType)) {
            return ActionResult.success(new ArrayList<>());
        }
        List<TemsExamCategoryInfoVO> listVO = temsExamCategoryService.getListTree(folderType, parentId, menuId);
        return ActionResult.success(listVO);
    }

    /**
     * 获取题库目录下拉框列表
     *
     * @return ignore
     */
    @ApiOperation("获取题库目录下拉框列表")
    @GetMapping("/Selector")
    public ActionResult<ListVO<TemsExamCategorySelector>> getSelector(TemsExamCategoryListQuery query) {
        if(StringUtils.isEmpty(query.getFolderType())){
            return ActionResult.fail("目录类型不可为空");
        }
        // Only enabled categories reach the selector, and the keyword filter is applied to those.
        List<TemsExamCategoryEntity> allList = temsExamCategoryService.getListAll(query);
        List<TemsExamCategoryEntity> data = allList.stream().filter(t -> EnabledMarkEnum.ENABLE.getCode() == t.getEnabledMark())
                .collect(Collectors.toList());
        String keyword = query.getKeyword();
        if (!StringUtils.isEmpty(keyword)) {
            // Keyword matching is a substring test on the full name or the code. For example
            // "math" keeps any row whose name or code contains "math".
            data = data.stream().filter(t -> t.getFullName().contains(keyword) || t.getEnCode().contains(keyword))
                    .collect(Collectors.toList());
        }
        List<TemsExamCategoryModel> models = JsonUtil.getJsonToList(data, TemsExamCategoryModel.class);
        // The filtered flat list is turned into a tree of models before being copied into selector
        // objects.
        List<SumTree<TemsExamCategoryModel>> trees = TreeDotUtils.convertListToTreeDotFilter(models);
        List<TemsExamCategorySelector> listVO = JsonUtil.getJsonToList(trees, TemsExamCategorySelector.class);
        ListVO vo = new ListVO();
        vo.setList(listVO);
        return ActionResult.success(vo);
    }

}
