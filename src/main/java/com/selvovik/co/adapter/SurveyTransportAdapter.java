/*
 * Fills the shared survey table with transport entries: the type label, the brand with model, and
 * the plate number.
 */
package com.selvovik.co.adapter;

import android.content.Context;

import com.selvovik.co.R;
import com.selvovik.co.bean.FamilySurveyBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * The transports of the family survey: type, brand and model, plate number.
 */
public class SurveyTransportAdapter extends SurveyTableAdapter<FamilySurveyBean.FamilyTransportBean> {

    private final List<ISelectItem> mTypeList;

    public SurveyTransportAdapter(Context context, List<FamilySurveyBean.FamilyTransportBean> list) {
        super(context, list);
        // Transport types come from system data and are loaded once. labelOf shows the raw
        // transport_type when nothing matches.
        mTypeList = new InitAPI(context).jsonSystemDataInit().getTransportTypeList();
    }

    @Override
    protected int[] getColumnTitles() {
        return new int[]{R.string.type, R.string.survey_income_brand_model, R.string.survey_income_plate_number};
    }

    @Override
    protected String[] getColumns(FamilySurveyBean.FamilyTransportBean item) {
        // Null parts become empty before joining, and trim removes the spare space. Brand Honda
        // with no model gives "Honda"; if both are null, the cell is empty.
        String brandModel = (item.getBrand() == null ? "" : item.getBrand()) + " " + (item.getModel() == null ? "" : item.getModel());
        return new String[]{labelOf(mTypeList, item.getTransport_type()), brandModel.trim(), item.getLicense_number()};
    }
}
