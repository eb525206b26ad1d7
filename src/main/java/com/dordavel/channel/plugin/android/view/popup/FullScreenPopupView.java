/*
 * Shows a message as a full-screen popup, with its attachments or web page in a horizontally paged
 * media view, a page counter, a volume toggle and a close button. init finds the views and builds
 * the pager adapter once. bindContent attaches the adapter, setAttachment or setWebPage fills it,
 * and show adds onPageChangeCallback and sets up page 0. resetView undoes all of this so the view
 * can be reused: it restores visibility, clears previewableFiles and webPage, turns volume off and
 * detaches and clears the adapter. onPageChanged reads previewableFiles and webPage to drive the
 * counter and the volume button.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.store.PopupStore;
import com.dordavel.com.annimon.stream.Optional;
import com.dordavel.com.annimon.stream.Stream;

import eu.z_2;

import io.channel.plugin.android.feature.popup.adapter.FullScreenPopUpListAdapter;

import java.util.List;
import java.util.Locale;

public class FullScreenPopupView extends BasePopupView {

  private ViewPager2 viewPopUpMedia;
  private AppCompatTextView textImageMultiple;
  private FrameLayout buttonVolume;
  private AppCompatImageView imageVolume;
  private View buttonPopupLabelClose;

  private FullScreenPopUpListAdapter viewPagerAdapter;
  private List<File> previewableFiles;
  private WebPage webPage;
  /**
   * Flipped by the volume button and forced back to false in resetView; the volume icon is always
   * set to match.
   */
  private boolean volumeOn = false;

  public FullScreenPopupView(Context context) {
    super(context);
  }

  public FullScreenPopupView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FullScreenPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutId() {
    return R.layout.ch_plugin_view_push_full_screen;
  }

  @Override
  public int getAttachmentTextMaxLine() {
    return 4;
  }

  @Override
  public int getDefaultTextMaxLine() {
    return 8;
  }

  @Override
  public void init(Context context) {
    super.init(context);

    viewPopUpMedia = root.findViewById(R.id.ch_viewPopUpMedia);
    textImageMultiple = root.findViewById(R.id.ch_textPopUpImageMultiple);
    buttonVolume = root.findViewById(R.id.ch_buttonPopUpVolume);
    imageVolume = root.findViewById(R.id.ch_imagePopUpVolume);
    buttonPopupLabelClose = root.findViewById(R.id.ch_buttonPopUpLabelClose);

    buttonPopupLabelClose.setOnClickListener(this::onCloseButtonClicked);

    // Taps on a media page are forwarded to onClickPopup.
    viewPagerAdapter = new FullScreenPopUpListAdapter(() -> {
      onClickPopup();
      return z_2.a;
    });

    // Keeps up to three pages on each side of the current one alive, so nearby media is not
    // rebuilt on every swipe.
    viewPopUpMedia.setOffscreenPageLimit(3);
    viewPopUpMedia.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

    // ViewPager2's first child is its internal RecyclerView; turning off the overscroll glow and
    // item animations has to be done there.
    RecyclerView recyclerView = (RecyclerView) viewPopUpMedia.getChildAt(0);
    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    recyclerView.setItemAnimator(null);

    buttonVolume.setOnClickListener(this::onVolumeButtonClicked);
  }

  @Override
  public void resetView() {
    super.resetView();

    // Undoes the hiding that bindContent applies to text-less preview messages.
    layoutProfile.setVisibility(VISIBLE);
    layoutContent.setVisibility(VISIBLE);
    buttonVolume.setVisibility(GONE);

    previewableFiles = null;
    webPage = null;

    volumeOn = false;
    imageVolume.setImageResource(R.drawable.ch_icon_volume_off_filled);

    // Paired with the add in show, so each show and reset cycle handles onPageChangeCallback
    // exactly once.
    viewPopUpMedia.c.a.remove(onPageChangeCallback);
    viewPopUpMedia.setCurrentItem(0);
    activateCloseLabelButton(false);

    // The adapter is detached before it is cleared; bindContent attaches it again for the next
    // message.
    viewPopUpMedia.setAdapter(null);
    viewPagerAdapter.clear();
  }

  @Override
  public void bindContent(Message message) {
    super.bindContent(message);

    viewPopUpMedia.setAdapter(viewPagerAdapter);

    // there is no text
    if (!message.hasBlocks() && message.hasPreview()) {
      layoutContent.setVisibility(GONE);
      layoutProfile.setVisibility(GONE);
    }
  }

  @Override
  public void setMediaSize(Previewable previewable) {
    // A zero height returns early, which avoids a division by zero and leaves the layout params
    // unchanged.
    if (previewable.getHeight().intValue() == 0) {
      return;
    }

    float ratio = (float) previewable.getWidth() / previewable.getHeight();
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewPopUpMedia.getLayoutParams();

    // Example: 1080x1920 gives 0.5625 and picks "1:1"; 1920x800 gives 2.4, which is above 1.78,
    // and picks "16:9"; 1200x900 gives 1.33 and picks "H, 1200:900".
    if (ratio < 1.f) {
      layoutParams.B = "1:1";
    } else if (ratio > 16.f / 9f) {
      layoutParams.B = "16:9";
    } else {
      layoutParams.B = String.format(Locale.ENGLISH, "H, %d:%d", previewable.getWidth(), previewable.getHeight());
    }
  }

  @Override
  public void setAttachment(Message message, List<File> previewables) {
    viewPagerAdapter.setPreviewables(message.getId(), previewables);
    // Kept so onPageChanged can build the counter and check whether the current page is a video.
    this.previewableFiles = previewables;

    activateCloseLabelButton(true);

    int size = viewPagerAdapter.getItemCount();
    // The counter text is only set for more than one item; with a single item it keeps whatever
    // text it had before.
    if (size > 1) {
      textImageMultiple.setText("1/" + size);
    }
  }

  @Override
  public void setWebPage(Message message, WebPage webPage) {
    // Media is shown, so the label close button replaces the plain close button.
    activateCloseLabelButton(true);

    this.webPage = webPage;
    viewPagerAdapter.setWebPage(message.getId(), webPage);
  }

  @Override
  public void show(Message message) {
    super.show(message);

    MarketingAction.sendViewEvent(message.getMarketing());

    // Null files become an empty list; the list is ordered by fileComparator, so the file row
    // shows the first sorted file.
    List<File> files = Stream.ofNullable(message.getFiles())
        .sorted(fileComparator)
        .toList();

    // Files with no preview get the file row instead of the pager, using the first file and the
    // total count.
    if (message.hasFiles() && !message.hasPreview()) {
      viewFileRow.setVisibility(VISIBLE);
      viewFileRow.setFile(files.get(0), files.size());
    }

    viewPopUpMedia.c.a.add(onPageChangeCallback);
    // Sets up the counter and the volume button for the first page directly.
    onPageChanged(0);
  }

  /**
   * true shows the label close button and hides the plain one; false does the reverse.
   */
  private void activateCloseLabelButton(boolean isImage) {
    Views.setVisibility(buttonPopupLabelClose, isImage);
    Views.setVisibility(buttonPopupClose, !isImage);
  }

  private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
    @Override
    public void onPageSelected(int position) {
      // Posted so the update runs later on the UI thread instead of inside the pager callback.
      viewPopUpMedia.post(() -> onPageChanged(position));
    }
  };

  private void onPageChanged(int position) {
    // The counter is one-based: position 2 of 5 files shows "3/5". Nothing is set when there are
    // no files.
    Optional.ofNullable(previewableFiles)
        .map(List::size)
        .ifPresent(size -> textImageMultiple.setText(position + 1 + "/" + size));

    String originName = Optional.ofNullable(webPage)
        .map(WebPage::getOriginName)
        .orElse("");

    // The size check keeps a position past the end of the file list from throwing.
    final boolean isVideo = previewableFiles != null && previewableFiles.size() > position &&
        previewableFiles.get(position).isVideo();
    // The origin name must equal "YouTube" exactly; with no web page it falls back to "", so this
    // is false.
    final boolean isYoutube = originName.equals("YouTube");

    Views.setVisibility(buttonVolume, isVideo || isYoutube);

    viewPagerAdapter.changePosition(position);
  }

  private void onCloseButtonClicked(View buttonView) {
    // The stored popup message is cleared before the close is reported.
    PopupStore.get().popupMessage.set(null);
    UserAction.closePopUp();
  }

  private void onVolumeButtonClicked(View buttonView) {
    volumeOn = !volumeOn;

    if (item != null && item.getMarketing() != null) {
      // Each toggle sends a click event, but only when the current item has marketing data.
      MarketingAction.sendClickEvent(item.getMarketing(), null);
    }

    imageVolume.setImageResource(volumeOn ?
        R.drawable.ch_icon_volume_up_filled :
        R.drawable.ch_icon_volume_off_filled);

    viewPagerAdapter.changeVolume(volumeOn);
  }
}
