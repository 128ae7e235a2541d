/*
 * Declares insert, delete and update of a WidgetConfig, plus a read returning one stored
 * configuration.
 */
package com.fenvaro.weather.db.dao;

import com.fenvaro.weather.db.table.WidgetConfig;

/**
 * 小部件(widget)配置Dao
 *
 */
public interface WidgetConfigDao {

    void insert(WidgetConfig widgetConfig);

    void delete(WidgetConfig widgetConfig);

    void update(WidgetConfig widgetConfig);

    WidgetConfig getWidgetConfig();
}
