/*
 * Registers two MyBatis-Plus beans: a pagination interceptor that adds count and page clauses to
 * paged queries, and a fill handler that stamps creator and last-modifier ids and times on
 * entities being written. The handler asks UserProvider for the current user on every fill; when
 * that yields null, the id fields are filled with null while the times are still set.
 */
package com.zenrelix.common.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.zenrelix.common.base.UserInfo;
import com.zenrelix.common.util.UserProvider;

import java.util.Date;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 分页插件与创建、修改信息的自动填充
 */
@Configuration
public class MybatisPlusConfig {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }

    @Bean
    public MetaObjectHandler metaObjectHandler(UserProvider userProvider) {
        return new MetaObjectHandler() {
            @Override
            public void insertFill(MetaObject metaObject) {
                this.setFieldValByName("creatorUserId", currentUserId(), metaObject);
                this.setFieldValByName("creatorTime", new Date(), metaObject);
                // Inserts fill the modify fields too, so a new row starts with modifier equal to
                // creator; the two Date objects are made separately and may differ by a
                // millisecond.
                updateFill(metaObject);
            }

            @Override
            public void updateFill(MetaObject metaObject) {
                this.setFieldValByName("lastModifyUserId", currentUserId(), metaObject);
                this.setFieldValByName("lastModifyTime", new Date(), metaObject);
            }

            private String currentUserId() {
                UserInfo userInfo = userProvider.get();
                return userInfo == null ? null : userInfo.getUserId();
            }
        };
    }
}
