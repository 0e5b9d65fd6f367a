/*
 * Binds the fragment_video_invitation layout, rooted in a RelativeLayout, to five required child
 * views: two CommonButtons, an image, a video view and a title bar held as a plain View. inflate
 * creates the tree without attaching it, optionally adds it to the parent, and passes it to bind.
 * bind looks up each id in order and throws on the first missing one.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.photoselector.video.NoUIVideoView;
import com.evrinix.component.views.CommonButton;

public final class FragmentVideoInvitationBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonButton btnCircle;

    @NonNull
    public final CommonButton btnWechat;

    @NonNull
    public final ImageView invitationImg;

    @NonNull
    public final NoUIVideoView invitationVideo;

    /**
     * Typed as View, so a view of any class with the titlebar id passes the lookup. Callers must
     * cast it to reach methods of a specific type.
     */
    @NonNull
    public final View titlebar;

    private FragmentVideoInvitationBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonButton btnCircle, @NonNull CommonButton btnWechat,
            @NonNull ImageView invitationImg, @NonNull NoUIVideoView invitationVideo,
            @NonNull View titlebar) {
        this.rootView = rootView;
        this.btnCircle = btnCircle;
        this.btnWechat = btnWechat;
        this.invitationImg = invitationImg;
        this.invitationVideo = invitationVideo;
        this.titlebar = titlebar;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_video_invitation, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Every view returned by inflate has gone through the presence checks in bind.
        return bind(root);
    }

    @NonNull
    public static FragmentVideoInvitationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the id whose lookup
            // returned null.
            id = R.id.btn_circle;
            CommonButton btnCircle = rootView.findViewById(id);
            if (btnCircle == null) {
                break missingId;
            }

            id = R.id.btn_wechat;
            CommonButton btnWechat = rootView.findViewById(id);
            if (btnWechat == null) {
                break missingId;
            }

            id = R.id.invitation_img;
            ImageView invitationImg = rootView.findViewById(id);
            if (invitationImg == null) {
                break missingId;
            }

            id = R.id.invitation_video;
            NoUIVideoView invitationVideo = rootView.findViewById(id);
            if (invitationVideo == null) {
                break missingId;
            }

            id = R.id.titlebar;
            View titlebar = rootView.findViewById(id);
            if (titlebar == null) {
                break missingId;
            }

            // Runs only after all five lookups succeed. The RelativeLayout cast throws
            // ClassCastException if the given root is some other type.
            return new FragmentVideoInvitationBinding((RelativeLayout) rootView, btnCircle, btnWechat,
                    invitationImg, invitationVideo, titlebar);
        }
        // For example, when btn_circle, btn_wechat and invitation_img are present but
        // invitation_video is not, id holds invitation_video's id. getResourceName then gives its
        // full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
