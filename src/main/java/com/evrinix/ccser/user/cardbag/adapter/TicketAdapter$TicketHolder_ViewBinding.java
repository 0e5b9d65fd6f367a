/*
 * Binds and releases the six view fields of a movie ticket holder. The constructor looks up each
 * child of source by id with its expected widget type and stores it on the holder; unbind clears
 * them again.
 */
package com.evrinix.ccser.user.cardbag.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.evrinix.ccser.R;

public class TicketAdapter$TicketHolder_ViewBinding implements Unbinder {
  private TicketAdapter.TicketHolder target;

  public TicketAdapter$TicketHolder_ViewBinding(TicketAdapter.TicketHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, with the quoted field
    // name in the message.
    target.mMovieName = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'mMovieName'", TextView.class);
    target.mMovieTime = Utils.findRequiredViewAsType(source, R.id.movie_time, "field 'mMovieTime'", TextView.class);
    target.mMovieCinema = Utils.findRequiredViewAsType(source, R.id.movie_cinema, "field 'mMovieCinema'", TextView.class);
    target.mMovieNum = Utils.findRequiredViewAsType(source, R.id.movie_num, "field 'mMovieNum'", TextView.class);
    target.mMovieImg = Utils.findRequiredViewAsType(source, R.id.movie_img, "field 'mMovieImg'", QMUIRadiusImageView.class);
    target.mMovieCode = Utils.findRequiredViewAsType(source, R.id.movie_code, "field 'mMovieCode'", TextView.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws.
    TicketAdapter.TicketHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMovieName = null;
    target.mMovieTime = null;
    target.mMovieCinema = null;
    target.mMovieNum = null;
    target.mMovieImg = null;
    target.mMovieCode = null;
  }
}
