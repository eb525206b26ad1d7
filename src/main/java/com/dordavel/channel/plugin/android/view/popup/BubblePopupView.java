/*
 * Bubble-style popup that previews one image, video or web page through a PopupMediaView and shows
 * a file row with the first file and the file count. show runs the base binding, during which the
 * base class calls back into setMediaSize, setAttachment and setWebPage, and then adds the file
 * row. getDefaultTextMaxLine reads the bound item, and resetView also resets the media view.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.com.annimon.stream.Optional;
import com.dordavel.com.annimon.stream.Stream;

import eu.z_2;

import io.channel.plugin.android.view.video.PopupMediaView;

import java.util.List;
import java.util.Locale;

public class BubblePopupView extends BasePopupView {
	private PopupMediaView popupMediaView;

	public BubblePopupView(Context context) {
		super(context);
	}

	public BubblePopupView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public BubblePopupView(Context context, AttributeSet attributeSet, int id) {
		super(context, attributeSet, id);
	}

	@Override
	public void init(Context context) {
		super.init(context);
		// Runs from the base constructor through init after the base views are found, so
		// popupMediaView is set before any binding.
		popupMediaView = root.findViewById(R.id.ch_popUpMedia);
	}

	@Override
	public int getLayoutId() {
		return R.layout.ch_plugin_view_push_bubble;
	}

	@Override
	public void show(Message message) {
		super.show(message);
		// only when the message has files
		List<File> files = Stream.ofNullable(message.getFiles())
				.sorted(fileComparator)
				.toList();
		// Unlike the base binding this list is not filtered, so any file type counts. The row
		// shows the first file after sorting plus the total count, and is skipped when the message
		// has blocks and a previewable file.
		if (files != null && !files.isEmpty()) {
			// hidden when the message has blocks and a previewable file
			if (message.getBlocks() == null || !message.containsPreviewableFile()) {
				viewFileRow.setVisibility(VISIBLE);
				viewFileRow.setFile(files.get(0), files.size());
			}
		}
	}

	// =========================================================================
	//
	// Bind Logic
	//
	// =========================================================================

	@Override
	public int getDefaultTextMaxLine() {
		// Gives 1 when the first file of the bound message is not previewable and 2 otherwise; no
		// item or no files also gives 2. The attachment limit below returns the same value.
		return Optional.ofNullable(item)
				.map(message -> Stream.ofNullable(message.getFiles()).findFirst().orElse(null))
				.filter(BubblePopupView::isNotPreviewable)
				.map(file -> 1)
				.orElse(2);
	}

	@Override
	public int getAttachmentTextMaxLine() {
		return getDefaultTextMaxLine();
	}

	@Override
	public void setAttachment(Message message, List<File> files) {
		final File review = files.get(0);
		// When called from bindPreviewableMedia the list holds only images and videos, so the
		// first file is bound.
		if (review.isVideo() || review.isImage()) {
			setMedia(message, review);
		} else {
			setMedia(message, null);
		}
	}

	@Override
	public void setWebPage(Message message, WebPage webPage) {
		if (webPage != null) {
			setMedia(message, webPage);
		} else {
			setMedia(message, null);
		}
		// With no blocks, the web page title, or else its URL, fills the message text in up to two
		// lines.
		if (webPage != null && item != null && item.getBlocks() == null) {
			viewPopupMessage.setVisibility(VISIBLE);
			viewPopupMessage.setMaxLines(2);
			if (webPage.getTitle() != null) {
				viewPopupMessage.setText(webPage.getTitle());
			} else if (webPage.getUrl() != null) {
				viewPopupMessage.setText(webPage.getUrl());
			}
		}
	}

	@Override
	public void setMediaSize(Previewable previewable) {
		avatarPopup.setVisibility(GONE);
		// A zero height leaves the previous ratio untouched, and the avatar is hidden either way.
		if (previewable.getHeight() == 0) return;
		final float ratio = previewable.getWidth() / (previewable.getHeight() * 1f);
		final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewPopUpMedia.getLayoutParams();
		// Portrait media, such as 800x1200 (0.67), is shown square. Media wider than 16:9, such as
		// 1920x800 (2.4), is capped at 16:9. Media like 1200x900 (1.33) keeps its own 1200:900.
		if (ratio < 1) {
			layoutParams.dimensionRatio = "1:1";
		} else if (ratio > 16f/9) {
			layoutParams.dimensionRatio = "16:9";
		} else {
			layoutParams.dimensionRatio = String.format(Locale.ENGLISH,"%d:%d", previewable.getWidth(), previewable.getHeight());
		}
	}

	private void setMedia(Message message, Previewable previewable) {
		if (previewable != null) {
			// A media click is routed to onClickPopup, the same as a tap on the popup root.
			popupMediaView.bind(message.getId(), previewable, true, false, true, this::onMediaClick);
		} else {
			popupMediaView.reset();
		}
	}

	@Override
	public void resetView() {
		super.resetView();
		// The media view is reset together with the base parts, so a previous preview does not
		// remain on a reused popup.
		popupMediaView.reset();
	}

	// =========================================================================
	//
	// Util
	//
	// =========================================================================

	private static boolean isNotPreviewable(File file) {
		return !file.isPreviewable();
	}

	private z_2 onMediaClick() {
		onClickPopup();
		return z_2.a;
	}
}
