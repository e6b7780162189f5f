/*
 * Connects SubscriptionActivity to its layout. The constructor looks up each annotated view in the
 * source view, casts it, stores it in the activity's field, and attaches debounced click listeners
 * that call the activity's four click handlers. It also loads two string resources into the
 * activity. unbind undoes this once by clearing the view fields and click listeners; the clicked
 * views are kept here so their listeners can be removed at that point.
 */
package com.calravo.peep.subscription;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravo.peep.R;

public class SubscriptionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SubscriptionActivity target;

    private View viewSslCard;
    private View viewRobiCard;
    private View viewPaymentCard;
    private View viewUnsubscribe;

    /**
     * Uses the window's decor view as the source, so every id is searched for in the activity's
     * whole view tree.
     */
    @UiThread
    public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup puts the quoted description in its error when the id is missing
        // from the source or has a different type.
        target.tv_offer_unsubscribe = Utils.findRequiredViewAsType(source, R.id.tv_offer_unsubscribe, "field 'tv_offer_unsubscribe'", TextView.class);
        // The unsubscribe view backs both a field and a click method. It is looked up once, cast
        // for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.unsubscribe, "field 'btn_unsubscribe' and method 'unsubscribeClicked'");
        target.btn_unsubscribe = Utils.castView(view, R.id.unsubscribe, "field 'btn_unsubscribe'", TextView.class);
        viewUnsubscribe = view;
        // The listener is debounced, so a rapid second tap is dropped rather than opening a second
        // dialog or screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.unsubscribeClicked();
            }
        });
        target.text_day_remaining = Utils.findRequiredViewAsType(source, R.id.text_day_remaining, "field 'text_day_remaining'", TextView.class);
        target.text_hour_remaining = Utils.findRequiredViewAsType(source, R.id.text_hour_remaining, "field 'text_hour_remaining'", TextView.class);
        target.text_min_remaining = Utils.findRequiredViewAsType(source, R.id.text_min_remaining, "field 'text_min_remaining'", TextView.class);
        target.text_sec_remaining = Utils.findRequiredViewAsType(source, R.id.text_sec_remaining, "field 'text_sec_remaining'", TextView.class);
        target.progress_bar_day = Utils.findRequiredViewAsType(source, R.id.progress_bar_day, "field 'progress_bar_day'", ProgressBar.class);
        target.progress_bar_hour = Utils.findRequiredViewAsType(source, R.id.progress_bar_hour, "field 'progress_bar_hour'", ProgressBar.class);
        target.progress_bar_min = Utils.findRequiredViewAsType(source, R.id.progress_bar_min, "field 'progress_bar_min'", ProgressBar.class);
        target.progress_bar_sec = Utils.findRequiredViewAsType(source, R.id.progress_bar_sec, "field 'progress_bar_sec'", ProgressBar.class);
        target.con_subscribed = Utils.findRequiredViewAsType(source, R.id.con_subscribed, "field 'con_subscribed'", ConstraintLayout.class);
        // The three option cards are bound only for clicks and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.ssl_card, "method 'sslOptionClicked'");
        viewSslCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sslOptionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.robi_card, "method 'robiOptionClicked'");
        viewRobiCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.robiOptionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.payment_card, "method 'paymentOptionClicked'");
        viewPaymentCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.paymentOptionClicked();
            }
        });

        // The strings are read through the source view's context; they are the title and success
        // text the activity uses after binding.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.subscription_act_title = res.getString(R.string.subscription_activity_title);
        target.unsubscribed_successful_text = res.getString(R.string.unSubscribed_successful);
    }

    /**
     * Throws on a second call. It nulls the target first, then clears the view fields and
     * listeners; the two strings stay as loaded.
     */
    @Override
    public void unbind() {
        SubscriptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_offer_unsubscribe = null;
        target.btn_unsubscribe = null;
        target.text_day_remaining = null;
        target.text_hour_remaining = null;
        target.text_min_remaining = null;
        target.text_sec_remaining = null;
        target.progress_bar_day = null;
        target.progress_bar_hour = null;
        target.progress_bar_min = null;
        target.progress_bar_sec = null;
        target.con_subscribed = null;

        // The listeners are removed so the views no longer hold references into the activity.
        viewUnsubscribe.setOnClickListener(null);
        viewUnsubscribe = null;
        viewSslCard.setOnClickListener(null);
        viewSslCard = null;
        viewRobiCard.setOnClickListener(null);
        viewRobiCard = null;
        viewPaymentCard.setOnClickListener(null);
        viewPaymentCard = null;


    }
}
