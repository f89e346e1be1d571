/*
 * Builds a binding for the act_ticket_detail layout by inflating it without a parent and checking,
 * in a fixed order, that each required child id is present. The binding keeps the root, cover
 * image, ticket list and title text; getRoot returns the inflated root.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syletro.android.accupasspartner.R;

public final class ActTicketDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RecyclerView ticketList;

    @NonNull
    public final TextView titleText;

    public ActTicketDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage,
            @NonNull RecyclerView ticketList, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.ticketList = ticketList;
        this.titleText = titleText;
    }

    @NonNull
    public static ActTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached here.
        View rootView = inflater.inflate(R.layout.act_ticket_detail, null, false);
        // id always holds the last id looked up, so when a lookup fails it names the view that was
        // missing.
        int id;
        // The labeled block lets any failed check fall through to the single throw below instead
        // of repeating it in each branch.
        missingId: {
            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage != null) {
                id = R.id.empty_list;
                View emptyList = ViewBindings.findChildViewById(rootView, id);
                if (emptyList != null) {
                    // Binding the empty_list view also checks its own icon and text, throwing from
                    // EmptyListBinding.bind if either is absent.
                    EmptyListBinding.bind(emptyList);
                    id = R.id.ticket_list;
                    RecyclerView ticketList = ViewBindings.findChildViewById(rootView, id);
                    if (ticketList != null) {
                        id = R.id.content_switcher;
                        ViewSwitcher contentSwitcher = ViewBindings.findChildViewById(rootView, id);
                        if (contentSwitcher != null) {
                            id = R.id.ticket_data_layout;
                            ConstraintLayout ticketDataLayout = ViewBindings.findChildViewById(rootView, id);
                            if (ticketDataLayout != null) {
                                id = R.id.title_text;
                                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    return new ActTicketDetailBinding((LinearLayout)rootView,
                                            coverImage, ticketList, titleText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if cover_image and empty_list are found but ticket_list is not, id equals
        // R.id.ticket_list and the message carries that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
