package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.mymusic.MyMusicModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

/**
 * Offline notice shown inside the my-music tabs. It holds the link to the offline contents and
 * the bound MyMusicModel.
 */
public abstract class LayoutOfflineBinding extends ViewDataBinding {

  @NonNull
  public final TimMusicTextView goOfflineButton;

  @Bindable
  public MyMusicModel mMymusic;

  public LayoutOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimMusicTextView goOfflineButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goOfflineButton = goOfflineButton;
  }

  public abstract void setMymusic(@Nullable MyMusicModel mymusic);

  @Nullable
  public MyMusicModel getMymusic() {
    return mMymusic;
  }
}
