/*
 * Binds the dialog_releas layout to eleven public final view fields: three RelativeLayout
 * sections, three plain Views, three TextViews, an ImageButton and an AppViewPager. The
 * LinearLayout root is reachable only through getRoot. Inflation and binding share one path: both
 * inflate overloads pass the new root to bind, which either finds every required ID or throws
 * before any instance exists. Callers reach the widgets through the fields instead of repeating
 * findViewById.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.tab.AppViewPager;

public final class DialogReleasBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View foundView;

    @NonNull
    public final View foundViewOwner;

    @NonNull
    public final ImageButton imgBtnCancel;

    @NonNull
    public final RelativeLayout layoutFound;

    @NonNull
    public final RelativeLayout layoutOwner;

    @NonNull
    public final RelativeLayout layputPhotoAlbum;

    @NonNull
    public final View photoAlbumView;

    /**
     * Declared as AppViewPager, so bind throws ClassCastException when the view carrying
     * release_pager is of another class.
     */
    @NonNull
    public final AppViewPager releasePager;

    @NonNull
    public final TextView tvFound;

    @NonNull
    public final TextView tvFoundOwner;

    @NonNull
    public final TextView tvPhotoAlbum;

    private DialogReleasBinding(@NonNull LinearLayout rootView, @NonNull View foundView,
            @NonNull View foundViewOwner, @NonNull ImageButton imgBtnCancel,
            @NonNull RelativeLayout layoutFound, @NonNull RelativeLayout layoutOwner,
            @NonNull RelativeLayout layputPhotoAlbum, @NonNull View photoAlbumView,
            @NonNull AppViewPager releasePager, @NonNull TextView tvFound,
            @NonNull TextView tvFoundOwner, @NonNull TextView tvPhotoAlbum) {
        this.rootView = rootView;
        this.foundView = foundView;
        this.foundViewOwner = foundViewOwner;
        this.imgBtnCancel = imgBtnCancel;
        this.layoutFound = layoutFound;
        this.layoutOwner = layoutOwner;
        this.layputPhotoAlbum = layputPhotoAlbum;
        this.photoAlbumView = photoAlbumView;
        this.releasePager = releasePager;
        this.tvFound = tvFound;
        this.tvFoundOwner = tvFoundOwner;
        this.tvPhotoAlbum = tvPhotoAlbum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows ViewBinding's View return type to LinearLayout, matching the cast bind performs.
        return rootView;
    }

    @NonNull
    public static DialogReleasBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the returned root has no
        // LayoutParams yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReleasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root, which bind expects. With
        // true, LayoutInflater would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_releas, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReleasBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The id variable is reassigned before each lookup, so on a break it names the view that
        // was not found. Views after that one are never searched.
        missingId: {
            id = R.id.found_view;
            // findViewById checks rootView itself first and then its descendants. If two views
            // share an ID, the first one reached is the one bound.
            View foundView = rootView.findViewById(R.id.found_view);
            if (foundView == null) {
                break missingId;
            }

            id = R.id.found_view_owner;
            View foundViewOwner = rootView.findViewById(R.id.found_view_owner);
            if (foundViewOwner == null) {
                break missingId;
            }

            id = R.id.img_btn_cancel;
            ImageButton imgBtnCancel = rootView.findViewById(R.id.img_btn_cancel);
            if (imgBtnCancel == null) {
                break missingId;
            }

            id = R.id.layout_found;
            RelativeLayout layoutFound = rootView.findViewById(R.id.layout_found);
            if (layoutFound == null) {
                break missingId;
            }

            id = R.id.layout_owner;
            RelativeLayout layoutOwner = rootView.findViewById(R.id.layout_owner);
            if (layoutOwner == null) {
                break missingId;
            }

            id = R.id.layput_photo_album;
            RelativeLayout layputPhotoAlbum = rootView.findViewById(R.id.layput_photo_album);
            if (layputPhotoAlbum == null) {
                break missingId;
            }

            id = R.id.photo_album_view;
            View photoAlbumView = rootView.findViewById(R.id.photo_album_view);
            if (photoAlbumView == null) {
                break missingId;
            }

            id = R.id.release_pager;
            AppViewPager releasePager = rootView.findViewById(R.id.release_pager);
            if (releasePager == null) {
                break missingId;
            }

            id = R.id.tv_found;
            TextView tvFound = rootView.findViewById(R.id.tv_found);
            if (tvFound == null) {
                break missingId;
            }

            id = R.id.tv_found_owner;
            TextView tvFoundOwner = rootView.findViewById(R.id.tv_found_owner);
            if (tvFoundOwner == null) {
                break missingId;
            }

            id = R.id.tv_photo_album;
            TextView tvPhotoAlbum = rootView.findViewById(R.id.tv_photo_album);
            if (tvPhotoAlbum == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless rootView is a LinearLayout, so bind
            // accepts only a LinearLayout that contains all eleven IDs.
            return new DialogReleasBinding((LinearLayout) rootView, foundView, foundViewOwner,
                    imgBtnCancel, layoutFound, layoutOwner, layputPhotoAlbum, photoAlbumView,
                    releasePager, tvFound, tvFoundOwner, tvPhotoAlbum);
        }
        // getResourceName turns the numeric ID into its package:type/entry name. If the
        // layput_photo_album lookup failed, for example, the message ends with
        // id/layput_photo_album.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
