/*
 * Shows the signed-in user's name, phone and picture above one RecyclerView that lists their
 * events under three tabs: live, archive and trash. Events come from the "eventList" argument and
 * later from EventBus refreshes, and setRecyclerLive rebuilds a filtered list, adapter and layout
 * manager for the current tab. Row actions from the adapters go to three presenters with the
 * stored token. The presenters answer through this fragment's view methods, which show progress
 * dialogs and toasts and post a StopOrDeleteArcEvent on success. EventBus registration lasts from
 * onCreate to onDestroy.
 */
package com.calravo.peep.events.eventMore;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calravo.peep.R;
import com.calravo.peep.Utility.KeyString;
import com.calravo.peep.Utility.SharedPreferenceManager;
import com.calravo.peep.Utility.Util;
import com.calravo.peep.entity.eventBus.StopOrDeleteArcEvent;
import com.calravo.peep.entity.eventBus.UpdateEventList;
import com.calravo.peep.entity.eventBus.UpdateMoreFragmentEvent;
import com.calravo.peep.entity.events.EventItem;
import com.calravo.peep.events.eventMore.archiveEvent.ArchiveEventAdapterInterface;
import com.calravo.peep.events.eventMore.archiveEvent.DeleteFromArcPresenter;
import com.calravo.peep.events.eventMore.archiveEvent.DeleteFromArcView;
import com.calravo.peep.events.eventMore.archiveEvent.EventMoreArchiveAdapter;
import com.calravo.peep.events.eventMore.liveEvent.EventLiveAdapter;
import com.calravo.peep.events.eventMore.liveEvent.LiveEvenInterface;
import com.calravo.peep.events.eventMore.liveEvent.StopEventPresenter;
import com.calravo.peep.events.eventMore.liveEvent.StopEventView;
import com.calravo.peep.events.eventMore.trashEvent.EventTrashAdapter;
import com.calravo.peep.events.eventMore.trashEvent.RestoreEventView;
import com.calravo.peep.events.eventMore.trashEvent.RestorePresenter;
import com.calravo.peep.events.eventMore.trashEvent.TrashEventAdapterInterface;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves as the callback for all three adapters and as the view for all three
 * presenters, so row actions and their results both arrive here.
 */
public class EventMoreFragment extends Fragment implements LiveEvenInterface,
        ArchiveEventAdapterInterface, StopEventView, TrashEventAdapterInterface,
        DeleteFromArcView, RestoreEventView {

    private Activity activity;

    /**
     * Current tab: "live", "archive" or "trash". setRecyclerLive does nothing for any other value
     * and leaves the list as it was.
     */
    private String eventType;

    /**
     * Every event the tabs choose from. It starts empty, so a fragment created without arguments
     * still shows empty lists, and each refresh replaces it whole.
     */
    private List<EventItem> eventItemList = new ArrayList<>();

    private StopEventPresenter stopEventPresenter;

    private DeleteFromArcPresenter deleteFromArcPresenter;
    private RestorePresenter restorePresenter;

    private SharedPreferenceManager preferenceManager;
    /**
     * Read once by initPrefs in onViewCreated. userToken goes with every presenter call, and
     * userId decides which refreshed events are kept.
     */
    private String imageDecodedPrefs, userName, userPhone, userToken;
    private int userId;

    /**
     * Each start callback creates a new dialog, and each stop callback dismisses the latest one. A
     * stop must therefore follow its start, since the field is null before the first start.
     */
    private ProgressDialog stopEventPd, deleteArcPd;

    /**
     * Choice made in the stop dialog. True stops the event and false deletes it. Each dialog starts
     * it at true, the choice that dialog_stop_event shows selected.
     */
    private boolean yesOrNo = true;

    /**
     * Fragments need a public no-argument constructor, which the system uses to recreate them.
     */
    public EventMoreFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Used for presenters, dialogs and toasts. It is null after detach, so the result
        // callbacks below read it once and skip their toasts without it.
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * Supplies no arguments, so eventItemList stays empty until a refresh arrives.
     */
    public static EventMoreFragment newInstance() {
        return new EventMoreFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Sets the elevation of the activity's action bar on API 21 and up. getActionBar returns
        // null when there is no action bar, and that or any other exception is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                activity.getActionBar().setElevation(8f);
            } catch (Exception e) {
                Log.d("jony", "onCreate: allnull");
            }
        }


        Bundle bundle = getArguments();
        if (bundle != null) {
            // Unchecked cast: the value under "eventList" must be a serializable List of
            // EventItem, and the cast does not check its elements.
            eventItemList = (List<EventItem>) bundle.getSerializable("eventList");
        }

        // Every new instance opens on the live tab, matching the first setRecyclerLive call in
        // onViewCreated.
        eventType = "live";
    }

    @BindView(R.id.user_image_event)
    ImageView user_image_event;
    @BindView(R.id.user_name_event)
    TextView user_name_event;
    @BindView(R.id.user_phone_event)
    TextView user_phone_event;
    @BindView(R.id.recycler_more_live_archive)
    RecyclerView recycler_more_live_archive;
    @BindView(R.id.tv_archive_event)
    TextView tv_archive_event;
    @BindView(R.id.tv_live_event)
    TextView tv_live_event;
    @BindView(R.id.tv_trash_event)
    TextView tv_trash_event;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_more, container, false);


        ButterKnife.bind(this, view);
        // Built here with the activity that onAttach stored, since attach comes before
        // onCreateView.
        preferenceManager = new SharedPreferenceManager(activity, KeyString.PREFERENCE_NAME);
        return view;
    }


    /**
     * Missing strings read as empty and a missing id as 0. With id 0, ownEvents keeps only events
     * whose admin id is also 0.
     */
    private void initPrefs() {
        imageDecodedPrefs = preferenceManager.getValue(KeyString.IMAGE, "");
        userName = preferenceManager.getValue(KeyString.USER_NAME, "");
        userPhone = preferenceManager.getValue(KeyString.PHONE_NUMBER, "");
        userToken = preferenceManager.getValue(KeyString.KEY_TOKEN, "");
        userId = preferenceManager.getIntValue(KeyString.KEY_ID, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the image check below, because imageDecodedPrefs is null until it does.
        // An empty image string leaves the layout's own picture in place.
        initPrefs();
        if (!imageDecodedPrefs.equals("")) {
            Bitmap bitmap = Util.decodeBase64(imageDecodedPrefs);
            user_image_event.setImageBitmap(bitmap);
        }
        // The presenters need the attached activity. StopEventPresenter takes the view first,
        // while the other two take the activity first.
        stopEventPresenter = new StopEventPresenter(this, activity);
        deleteFromArcPresenter = new DeleteFromArcPresenter(activity, this);
        restorePresenter = new RestorePresenter(activity,this);
        user_name_event.setText(userName);
        user_phone_event.setText(userPhone);
        setRecyclerLive(eventType);
        //set listener to btn

        tv_archive_event.setOnClickListener(v -> {
            // Each tab listener sets eventType, draws its own button selected and the other two
            // unselected, then rebuilds the list. Adding a tab means updating all three listeners.
            eventType = "archive";
            tv_archive_event.setBackgroundResource(R.drawable.event_archive_selected);
            tv_archive_event.setTextColor(getResources().getColor(R.color.white));

            tv_live_event.setBackgroundResource(R.drawable.live_event_unselected);
            tv_live_event.setTextColor(getResources().getColor(R.color.dark_black));

            tv_trash_event.setBackgroundResource(R.drawable.trash_event_unselected);
            tv_trash_event.setTextColor(getResources().getColor(R.color.dark_black));
            setRecyclerLive(eventType);
        });

        tv_live_event.setOnClickListener(v -> {
            eventType = "live";
            tv_live_event.setBackgroundResource(R.drawable.live_event_selected);
            tv_live_event.setTextColor(getResources().getColor(R.color.white));

            tv_archive_event.setBackgroundResource(R.drawable.event_archive_unselected);
            tv_archive_event.setTextColor(getResources().getColor(R.color.dark_black));

            tv_trash_event.setBackgroundResource(R.drawable.trash_event_unselected);
            tv_trash_event.setTextColor(getResources().getColor(R.color.dark_black));
            setRecyclerLive(eventType);
        });

        tv_trash_event.setOnClickListener(v -> {
            eventType = "trash";
            tv_trash_event.setBackgroundResource(R.drawable.trash_event_selected);
            tv_trash_event.setTextColor(getResources().getColor(R.color.white));

            tv_live_event.setBackgroundResource(R.drawable.live_event_unselected);
            tv_live_event.setTextColor(getResources().getColor(R.color.dark_black));

            tv_archive_event.setBackgroundResource(R.drawable.event_archive_unselected);
            tv_archive_event.setTextColor(getResources().getColor(R.color.dark_black));
            setRecyclerLive(eventType);
        });

    }

    /**
     * Each call builds a fresh filtered copy, so the adapters never hold eventItemList itself. The
     * filters overlap: an item with getArchiveOrLive false and getTrashed true appears under live
     * and under trash, but not under archive.
     */
    private void setRecyclerLive(String eventType) {
        switch (eventType) {
            case "live":
                List<EventItem> eventItemListLive = new ArrayList<>();
                for (int i = 0; i < eventItemList.size(); i++) {
                    // getArchiveOrLive false marks a live event.
                    if (!eventItemList.get(i).getArchiveOrLive()) {
                        eventItemListLive.add(eventItemList.get(i));
                    }
                }
                EventLiveAdapter eventLiveAdapter = new EventLiveAdapter(activity,
                        eventItemListLive, this);
                // setHasFixedSize(false) lets the RecyclerView resize as its content changes. Each
                // tab repeats the same three steps with its own adapter and a new vertical
                // LinearLayoutManager.
                recycler_more_live_archive.setHasFixedSize(false);
                LinearLayoutManager liveManager = new LinearLayoutManager(activity,
                        LinearLayoutManager.VERTICAL, false);
                recycler_more_live_archive.setLayoutManager(liveManager);
                recycler_more_live_archive.setAdapter(eventLiveAdapter);
                break;
            case "archive":
                List<EventItem> eventItemListArc = new ArrayList<>();
                for (int i = 0; i < eventItemList.size(); i++) {
                    // Archived and not trashed; trashed archived items appear only under trash.
                    if (eventItemList.get(i).getArchiveOrLive() && !eventItemList.get(i).getTrashed()) {
                        eventItemListArc.add(eventItemList.get(i));
                    }
                }
                // Logs the size of the whole list, not of the archive subset.
                Log.d("archive", "setRecyclerLive: "+eventItemList.size());
                EventMoreArchiveAdapter eventMoreArchiveAdapter = new EventMoreArchiveAdapter(activity,
                        eventItemListArc, this);
                recycler_more_live_archive.setHasFixedSize(false);
                LinearLayoutManager arcManager = new LinearLayoutManager(activity,
                        LinearLayoutManager.VERTICAL, false);
                recycler_more_live_archive.setLayoutManager(arcManager);
                recycler_more_live_archive.setAdapter(eventMoreArchiveAdapter);
                break;

            case "trash":
                List<EventItem> eventItemListTrash = new ArrayList<>();
                for (int i = 0; i < eventItemList.size(); i++) {
                    // Trashed items are taken whatever their archive flag.
                    if (eventItemList.get(i).getTrashed()) {
                        eventItemListTrash.add(eventItemList.get(i));
                    }
                }
                EventTrashAdapter eventTrashAdapter = new EventTrashAdapter(activity,
                        eventItemListTrash, this);
                recycler_more_live_archive.setHasFixedSize(false);
                LinearLayoutManager trashManager = new LinearLayoutManager(activity,
                        LinearLayoutManager.VERTICAL, false);
                recycler_more_live_archive.setLayoutManager(trashManager);
                recycler_more_live_archive.setAdapter(eventTrashAdapter);
                break;
        }
    }


    @Override
    public void stopEventClicked(EventItem eventItem) {
        yesOrNo = true;
        // Inflated without a parent because the dialog supplies the container.
        View view = getLayoutInflater().inflate(R.layout.dialog_stop_event, null);
        Button btn_stop = view.findViewById(R.id.btn_stop);
        ImageView yes_check = view.findViewById(R.id.yes_check);
        ImageView no_check = view.findViewById(R.id.no_check);

        TextView label_yes = view.findViewById(R.id.label_yes);
        TextView label_no = view.findViewById(R.id.label_no);


        // Built on the attached activity; the dialog has no title, only the inflated view.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view).setTitle(null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // The check image and its label share one behaviour, so the choice can be set by tapping
        // either. The last tap before the button wins.
        yes_check.setOnClickListener(v -> {
            yesOrNo = true;
            yes_check.setImageResource(R.drawable.selected_report_circle);
            no_check.setImageResource(R.drawable.unselected_report_circle);
        });

        label_yes.setOnClickListener(v -> {
            yesOrNo = true;
            yes_check.setImageResource(R.drawable.selected_report_circle);
            no_check.setImageResource(R.drawable.unselected_report_circle);
        });

        no_check.setOnClickListener(v -> {
            yesOrNo = false;
            yes_check.setImageResource(R.drawable.unselected_report_circle);
            no_check.setImageResource(R.drawable.selected_report_circle);
        });

        label_no.setOnClickListener(v -> {
            yesOrNo = false;
            yes_check.setImageResource(R.drawable.unselected_report_circle);
            no_check.setImageResource(R.drawable.selected_report_circle);
        });


        // True stops the event. False calls deleteEventFromArc with true, as the trash
        // confirmation does, whereas deleteEvent passes false.
        btn_stop.setOnClickListener(v -> {

            if (yesOrNo) {
                alertDialog.dismiss();
                stopEventPresenter.stopEvent(eventItem.getEventId(), userToken);
            } else {
                deleteFromArcPresenter.deleteEventFromArc(eventItem.getEventId(), userToken, true);
                alertDialog.dismiss();
            }

        });

    }

    @Override
    public void deleteEvent(EventItem eventItem) {
        // Runs without a confirmation dialog, unlike deleteFromTrash, and passes false as the last
        // argument.
        deleteFromArcPresenter.deleteEventFromArc(eventItem.getEventId(), userToken, false);
    }

    @Override
    public void stopEventLoadStart() {
        stopEventPd = Util.createProgressDialog(activity);
        stopEventPd.show();
    }

    @Override
    public void stopEventLoadStop() {
        stopEventPd.dismiss();
    }

    @Override
    public void stopEventSuccess() {
        // The answer may come after the user has left this tab, when the field is null: then only
        // the refresh is posted. The local keeps the activity for the toast below.
        Activity activity = this.activity;
        if (activity == null) {
            EventBus.getDefault().post(new StopOrDeleteArcEvent("stop"));
            return;
        }
        // runOnUiThread runs the toast and the post on the main thread, whatever thread the
        // presenter answers from. The post announces the stop to EventBus subscribers under the
        // tag "stop".
        activity.runOnUiThread(() -> {
            Toast.makeText(activity, "Stop Event Success", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new StopOrDeleteArcEvent("stop"));

        });
    }

    @Override
    public void stopEventFailed() {
        Activity activity = this.activity;
        // A failure that arrives while detached is dropped, since there is no activity to show the
        // toast on.
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            Toast.makeText(activity, "Stop Event Failed", Toast.LENGTH_SHORT).show();
        });
    }


    @Override
    public void deleteFromTrash(EventItem eventItem) {
        Log.d("trash", "deleteFromTrash: " + eventItem.getEventTitle());

        // Only the positive button deletes. The negative one just dismisses, and closing the
        // dialog any other way does nothing.
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    dialog.dismiss();
                    deleteFromArcPresenter.deleteEventFromArc(eventItem.getEventId(),
                            userToken, true);
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Do you delete it permanantly?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    @Override
    public void restoreFromTrash(EventItem eventItem) {
        // Restores at once, without a confirmation dialog.
        restorePresenter.restoreEvent(eventItem.getEventId(), userToken);
    }

    @Override
    public void deleteSuccess() {
        Activity activity = this.activity;
        if (activity == null) {
            // The refresh is posted even while detached, so subscribers still learn of the
            // deletion.
            EventBus.getDefault().post(new StopOrDeleteArcEvent("delete"));
            return;
        }
        activity.runOnUiThread(() -> {
            Toast.makeText(activity, "Event Successfully Deleted from archive",
                    Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new StopOrDeleteArcEvent("delete"));
        });
    }

    @Override
    public void deleteFailed() {
        Activity activity = this.activity;
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            Toast.makeText(activity, "Something wrong! Event didn't Deleted from archive",
                    Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void showRestoreSuccess() {
        Activity activity = this.activity;
        if (activity == null) {
            // Restores are announced with the same "delete" tag as deletions, so subscribers
            // cannot tell them apart by tag.
            EventBus.getDefault().post(new StopOrDeleteArcEvent("delete"));
            return;
        }
        activity.runOnUiThread(() -> {
            Toast.makeText(activity, "Event Successfully Restored from Trash",
                    Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new StopOrDeleteArcEvent("delete"));
        });
    }

    @Override
    public void showRestoreFailed() {
        Activity activity = this.activity;
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            Toast.makeText(activity, "Something wrong! Event didn't Restored from Trash",
                    Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void deleteLoadingStart() {
        deleteArcPd = Util.createProgressDialog(activity);
        deleteArcPd.show();
    }

    @Override
    public void deleteLoadingStop() {
        deleteArcPd.dismiss();
    }

    /**
     * Rebuilds all three tabs in turn and then the current one, so the RecyclerView ends on
     * eventType. For example, with eventType "trash" the adapters set are archive, live, trash,
     * trash, and only the last stays attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(UpdateMoreFragmentEvent updateMoreFragmentEvent) {
        Log.d("aise","onUpdate: " );
        eventItemList = ownEvents(updateMoreFragmentEvent.eventItemList);
        setRecyclerLive("archive");
        setRecyclerLive("live");
        setRecyclerLive("trash");
        setRecyclerLive(eventType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEventList(UpdateEventList list){
        Log.d("eventChangedMore", "onUpdateEventList: ");
        this.eventItemList = ownEvents(list.eventItemList);
        Log.d("eventChangedAll", "onUpdateEventList: ");
        setRecyclerLive(eventType);
    }

    /**
     * The refreshes carry everyone's events; this tab lists only the user's own, as its arguments
     * do.
     */
    private List<EventItem> ownEvents(List<EventItem> events) {
        // Keeps the input order. For example, with userId 7 and admin ids 7, 3 and 7, the result
        // holds the first and third events. events must not be null.
        List<EventItem> own = new ArrayList<>();
        for (EventItem event : events) {
            if (event.getAdminUserId() == userId) {
                own.add(event);
            }
        }
        return own;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
