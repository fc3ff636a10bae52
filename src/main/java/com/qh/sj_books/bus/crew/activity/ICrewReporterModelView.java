package com.qh.sj_books.bus.crew.activity;

import com.qh.sj_books.bus.crew.model.CrewInfo;

import java.util.List;

/**
 * View that receives the crew report templates to show.
 */
public interface ICrewReporterModelView {
    void initListView(List<CrewInfo> collCrewInfo);
}
