/*
 * Holds the home screen's UI state: the multi-selection toolbar flags, the selected-count text,
 * and a short-lived success banner shown after save, delete, queue or playlist operations. The
 * constructor retries any song-counter increments saved in encrypted preferences. For online users
 * of type TIM_USER, it also refreshes liked ids and playlists. start and stop must be called in
 * pairs: start registers a local broadcast receiver for the two lock actions, and stop unregisters
 * it and cancels the banner's pending auto-hide. Button handlers and async results are forwarded
 * to HomeActivityView, whose reference onDestroy clears.
 */
package com.ixdevex.timmusic.presenter.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.Bindable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MyMusicBL;
import com.ixdevex.playerlogic.bl.MyPlaylistBL;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.home.HomeActivityView;
import com.ixdevex.timmusiclibrary.bl.CounterBL;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.playlist.PlaylistsResponse;
import com.ixdevex.timmusicutils.entity.response.subscription.CounterResponse;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.utilities.SharedContextHolder;

import app.prefs.EncryptedPreferences;

public class HomeActivityViewModel extends ViewModel {

  private boolean showSelectAll;

  private boolean showDivider;

  private boolean showBin;

  private boolean showPointsCustomDialog;

  private HomeActivityView homeActivityView;

  private boolean longClickPress;

  /**
   * Passed to successfulOperation to pick the banner texts, and stored as code so goToSection can
   * report which operation finished.
   */
  public static enum OperationType {
    ADDTOPLAYLIST, ADDTOQUEUE, PLAYAFTER, SAVE, DELETE
  }

  public void setLongClickPress(boolean longClickPress) {
    this.longClickPress = longClickPress;
    notifyPropertyChanged (131);
  }

    /**
     * The count is used both to choose the plural form and as the format argument, so a count of 3
     * picks the locale's form for 3 and writes 3 into it.
     */
    @Bindable
    public String getElementSelected() {
        Resources resources = AppHelpers.getResources();
        return resources.getQuantityString(R.plurals.home_selection_multiple, numElementSelected, numElementSelected);
    }

    private int numElementSelected = 0;

  /**
   * The selection text has no field of its own; it is always rebuilt from this count by
   * getElementSelected.
   */
  public void setNumElementsSelected(int numElementSelected) {
    this.numElementSelected = numElementSelected;
    notifyPropertyChanged (83);
  }

  public void setShowBin(boolean showBin) {
    this.showBin = showBin;
    notifyPropertyChanged (272);
  }

  public void setShowDivider(boolean showDivider) {
    this.showDivider = showDivider;
    notifyPropertyChanged (279);
  }

  public void setShowPointsCustomDialog(boolean showPointsCustomDialog) {
    this.showPointsCustomDialog = showPointsCustomDialog;
    notifyPropertyChanged (285);
  }

  public void setShowSelectAll(boolean showSelectAll) {
    this.showSelectAll = showSelectAll;
    notifyPropertyChanged (290);
  }

  private CounterBL counterBL;

  private MyMusicBL myMusicBL;

  private MyPlaylistBL myPlaylistBL;

  private String playlistId;

  private boolean deleteElement = false;

  private boolean successRequest;

  private boolean visibleButtonGoToSectionSuccessfulOperation;

  private String text;

  private String textBold;

  private String textBtn;

  private OperationType code;

  private Handler successOperationHandler;

  /**
   * The handler is created last and with no argument, so it is bound to the looper of the
   * constructing thread; successfulOperation and stop depend on it being non-null.
   */
  public HomeActivityViewModel(HomeActivityView homeActivityView) {
    this.homeActivityView = homeActivityView;

    this.counterBL = new CounterBL ();

    myMusicBL = new MyMusicBL ();
    myPlaylistBL = new MyPlaylistBL ();

    controlSongCounter ();

    updatePlaylistAndLikeCount ();

    successOperationHandler = new Handler ();
  }

  /**
   * Only a positive saved count is sent; with the default 0, nothing is requested. For example, a
   * saved 4 calls incrementCounter(4, ...), and a non-null response resets the saved value to 0
   * and stores the server's counter in the session. A null response keeps the 4 for the next
   * construction.
   */
  private void controlSongCounter() {
    int songCounterError = EncryptedPreferences.getInstance ().getInt ("increment_error", 0);
    if (songCounterError > 0) {
      counterBL.incrementCounter (songCounterError, new CounterBL.CounterCallback () {
        @Override
        public void counterReceived(CounterResponse response) {
          if (response != null) {
            EncryptedPreferences.getInstance ().putInt ("increment_error", 0);
            SessionManager.getInstance ().setSongCounter (response.getCounter ());
          }
        }
      }, getTag ());
    }
  }

    public void setSuccessRequest(boolean successRequest) {
        this.successRequest = successRequest;
        notifyPropertyChanged(339);
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(345);
    }

    public void setTextBold(String textBold) {
        this.textBold = textBold;
        notifyPropertyChanged(346);
    }

    public void setTextBtn(String textBtn) {
        this.textBtn = textBtn;
        notifyPropertyChanged(347);
    }

    /**
     * Reports the code and playlistId left by the latest successfulOperation. playlistId is only
     * written in the add-to-playlist branch, so other operations pass whatever was stored before,
     * possibly null.
     */
    public void goToSection(View view) {
        homeActivityView.onSuccessfulOperation(getCode(), getPlaylistId());
        setSuccessRequest(false);
    }

    /**
     * Callbacks in updatePlaylistAndLikeCount check for this null, so responses that arrive after
     * destruction are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy ();
        this.homeActivityView = null;
    }

  @Override
  public void start() {
    super.start ();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("it.reply.streaming.ACTION_LOCK_FORBIDDEN");
    intentFilter.addAction("it.reply.streaming.ACTION_LOCK_DEVNOTFOUND");
    LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).registerReceiver(mLockForbiddenReceiver, intentFilter);
  }

  /**
   * Because the pending hide is removed here, the banner is hidden directly; otherwise it would
   * stay visible with no timeout left to clear it.
   */
  @Override
  public void stop() {
    LocalBroadcastManager.getInstance(SharedContextHolder.getInstance().getContext()).unregisterReceiver(mLockForbiddenReceiver);
    if (successOperationHandler != null) {
      successOperationHandler.removeCallbacksAndMessages (null);
      if (isSuccessRequest ()) {
        setSuccessRequest (false);
      }
    }
  }

  /**
   * Does nothing while deleteElement is true. Otherwise each branch sets the three texts and the
   * code before the banner is shown.
   */
  public void successfulOperation(OperationType operationType, String playlistId) {
    SessionManager.getInstance().isOfflineModeEnable();
    if(!isDeleteElement()) {
      if (operationType == OperationType.SAVE) {
        setVisibleButtonGoToSectionSuccessfulOperation(false);
        setText(SharedContextHolder.getInstance().getContext().getString(R.string.success_operation_save_text));
        setTextBold(SharedContextHolder.getInstance().getContext().getString(R.string.success_operation_save_delete_textBold));
        setTextBtn(SharedContextHolder.getInstance().getContext().getString(R.string.success_operation_save_delete_textBtn));
        setCode(OperationType.SAVE);
      } else if (operationType == OperationType.DELETE) {
        setVisibleButtonGoToSectionSuccessfulOperation(false);
        setText(SharedContextHolder.getInstance().getContext().getString(R.string.success_operation_delete_text));
        setTextBold(SharedContextHolder.getInstance().getContext().getString(R.string.success_operation_save_delete_textBold));
        setTextBtn(SharedContextHolder.getInstance().getContext().getString(R.string.success_operation_save_delete_textBtn));
        setCode(OperationType.DELETE);
      } else if (operationType == OperationType.ADDTOQUEUE || operationType == OperationType.PLAYAFTER) {
        setVisibleButtonGoToSectionSuccessfulOperation(true);
        setText(SharedContextHolder.getInstance().getContext().getString(R.string.success_operation_playlist_queue_text));
        if (operationType == OperationType.ADDTOQUEUE) {
          setTextBold(SharedContextHolder.getInstance().getContext().getString(R.string.success_operation_queue_textBold));
        } else {
          setTextBold(SharedContextHolder.getInstance().getContext().getString(R.string.success_operation_playafter_textBold));
        }
        setTextBtn(SharedContextHolder.getInstance().getContext().getString(R.string.success_operation_queue_textBtn));
        setCode(OperationType.ADDTOQUEUE);
      } else {
        setVisibleButtonGoToSectionSuccessfulOperation(false);
        setText(SharedContextHolder.getInstance().getContext().getString(R.string.success_operation_playlist_queue_text));
        setTextBold(SharedContextHolder.getInstance().getContext().getString(R.string.success_operation_playlist_textBold));
        setTextBtn(SharedContextHolder.getInstance().getContext().getString(R.string.success_operation_playlist_textBtn));
        setCode(OperationType.ADDTOPLAYLIST);
        setPlaylistId(playlistId);
      }
      setSuccessRequest(true);

      // Removing earlier callbacks restarts the 5000 ms window: for two operations 3 s apart, the
      // banner hides 5 s after the second, not after the first.
      successOperationHandler.removeCallbacksAndMessages(null);
      successOperationHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          // The check skips a redundant notification when goToSection or stop has already hidden
          // the banner.
          if(isSuccessRequest()) {
            setSuccessRequest(false);
          }
        }
      }, 5000);
    }
  }

  /**
   * Offline mode or any other user type requests nothing. The two requests run independently, and
   * each reports to the view on its own.
   */
  public void updatePlaylistAndLikeCount() {
    if (!SessionManager.getInstance().isOfflineModeEnable() && SessionManager.getInstance().getUserType() == SessionManager.UserType.TIM_USER) {
      myMusicBL.getAllLikesIds (new MyMusicBL.AllLikesIdsCallback () {
        @Override
        public void onAllLikeIds() {
          // The view may have been cleared by onDestroy before this response arrives.
          if (homeActivityView != null) {
            homeActivityView.onUpdateMenuIds ();
          }
        }
      }, getTag ());

      // The first two arguments are passed as 0 and 500.
      myPlaylistBL.doRetrieveMyPlaylists (0, 500, new MyPlaylistBL.MyPlaylistsCallback () {
        @Override
        public void onMyPlaylistsRetrieved(PlaylistsResponse playlistsResponse) {
          if (homeActivityView != null) {
            homeActivityView.onMyPlaylistRetrieved (playlistsResponse);
          }
        }

        @Override
        public void onError(MMError error) {

        }
      }, getTag ());
    }
  }

  /**
   * Shows a toast when the device was not found, otherwise the lock forbidden dialog.
   */
  private final BroadcastReceiver mLockForbiddenReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      // A null action takes the else branch. Only the device-not-found action shows a toast; every
      // other action, including the forbidden one, opens the lock dialog.
      if (action != null ? action.equals("it.reply.streaming.ACTION_LOCK_DEVNOTFOUND") : false) {
        String errorMessage = AppHelpers.getText("multidevice.lock.devnotfound.message");
        Toast.makeText (SharedContextHolder.getInstance ().getContext (), errorMessage, Toast.LENGTH_LONG).show();
      } else {
        showLockForbiddenDialog();
      }
    }
  };

  private void showLockForbiddenDialog() {
    homeActivityView.showLockForbiddenDialog();
  }

  public void deleteElementSelected(View view) {
        homeActivityView.onDeleteElementSelect();
    }

    public void onSelectAllClicked(View view) {
    homeActivityView.onSelectAll ();
  }

  public void onCancel(View view) {
    homeActivityView.onCancelMultipleSelection ();
  }

    public void onMenuClick(View view) {
        homeActivityView.displayPopupMenu();
    }

  @Bindable
  public boolean isShowSelectAll() {
    return showSelectAll;
  }

  @Bindable
  public boolean isShowDivider() {
    return showDivider;
  }

  @Bindable
  public boolean isShowBin() {
    return showBin;
  }

  @Bindable
  public boolean isShowPointsCustomDialog() {
    return showPointsCustomDialog;
  }

  @Bindable
  public boolean isLongClickPress() {
    return longClickPress;
  }

    @Bindable
    public boolean isSuccessRequest() {
        return successRequest;
    }

    @Bindable
    public String getText() {
        return text;
    }

    @Bindable
    public String getTextBold() {
        return textBold;
    }

    @Bindable
    public String getTextBtn() {
        return textBtn;
    }

    @Bindable
    public boolean isVisibleButtonGoToSectionSuccessfulOperation() {
        return visibleButtonGoToSectionSuccessfulOperation;
    }

    /**
     * The caller's value is applied only in offline mode; online, the button is always made
     * visible, so save and delete banners show it too.
     */
    public void setVisibleButtonGoToSectionSuccessfulOperation(boolean visibleButtonGoToSectionSuccessfulOperation) {
    if (SessionManager.getInstance().isOfflineModeEnable()) {
      this.visibleButtonGoToSectionSuccessfulOperation = visibleButtonGoToSectionSuccessfulOperation;
    } else {
      this.visibleButtonGoToSectionSuccessfulOperation = true;
    }
    notifyPropertyChanged(387);
    }

    public OperationType getCode() {
        return code;
    }

    public void setCode(OperationType code) {
        this.code = code;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    /**
     * Defaults to false; while set, successfulOperation shows no banner.
     */
    public boolean isDeleteElement() {
        return deleteElement;
    }

    public void setDeleteElement(boolean deleteElement) {
        this.deleteElement = deleteElement;
    }
}
