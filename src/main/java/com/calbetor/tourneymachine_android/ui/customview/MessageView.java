/*
 * Shows a message's subject, body and date from three public string fields. Each constructor
 * inflates view_message into this layout and caches the three TextViews. Callers set the fields
 * and then call loadData, because assigning a field alone does not change the display.
 */
package com.calbetor.tourneymachine_android.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbetor.tourneymachine_android.R;

public class MessageView extends LinearLayout {

	private TextView subjectTextView;
	private TextView messageTextView;
	private TextView messageDateTextView;
	
	/**
	 * Read only by loadData; a null value sets empty text in that TextView.
	 */
	public String subject;
	public String message;
	public String messageDate;
	
	public MessageView(Context context) {
		super(context);
		initializeViews(context);
	}
	
	public MessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeViews(context);
	}

	public MessageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeViews(context);
	}

	public void loadData() {
		subjectTextView.setText(subject);
		messageTextView.setText(message);
		messageDateTextView.setText(messageDate);
	}

	/**
	 * Inflates the views in the layout.
	 *
	 * @param context the current context
	 */
	private void initializeViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the children here, so the findViewById calls
		// below can find them.
		inflater.inflate(R.layout.view_message, this);
		messageTextView = (TextView) findViewById(R.id.messageTextView);
		subjectTextView = (TextView) findViewById(R.id.subjectTextView);
		messageDateTextView = (TextView) findViewById(R.id.messageDateTextView);
	}

}
