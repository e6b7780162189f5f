package com.calravo.peep.PauseResumeViewer;

import android.content.Context;

import com.calravo.peep.entity.addViewerCameraList.AddViewerCameraData;

import java.util.ArrayList;

/**
 * The camera strip of the resume screen: PauseViewerAdapter's strip (its tiles, holder and binding), telling
 * OnItemClickResume of the taps.
 */
public class ResumeViewerAdapter extends PauseViewerAdapter {

    ResumeViewerAdapter(Context context, ArrayList<AddViewerCameraData> receiptList, OnItemClickResume onItemClickResume) {
        super(context, receiptList, onItemClickResume::onItemClickResume);
    }
}
