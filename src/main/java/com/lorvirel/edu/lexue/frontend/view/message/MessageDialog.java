/*
 * Builds a themed message dialog with a background image, a title, a message and up to two
 * buttons, inside an inflated layout. The Builder collects settings through chained setters, and
 * some setters resolve string resource ids right away through its context. build() picks one of
 * two layouts by the dialog type, fills the views, and wires button clicks to DialogInterface
 * listeners that receive the built dialog. Title and message are parsed as HTML and then flattened
 * to plain text. Each button is looked up and null-checked, so a layout without one is tolerated.
 */
package com.lorvirel.edu.lexue.frontend.view.message;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding;
import com.lorvirel.edu.lexue.frontend.utils.LogUtil;

public class MessageDialog extends Dialog {

    /**
     * Dialogs made here use R.style.Dialog, while build() uses the two-argument constructor with
     * R.style.common_dialog instead.
     */
    public MessageDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    public MessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MessageDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Chooses which layout build() inflates; the button code copes with either layout because each
     * button lookup is null-checked.
     */
    enum MessageDialogType {
        MESSAGE_DIALOG_TYPE_NORMAL,
        MESSAGE_DIALOG_TYPE_NO_BUTTON;
    }

    public static class Builder {

        private Context context;
        private String title;
        private String message;
        private String bgImage;
        /**
         * Both flags default to false, so setting button text alone does not make a button
         * visible.
         */
        private boolean showPositiveButton;
        private boolean showNegativeButton;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        /**
         * Defaults to true and governs both the back key and touches outside the dialog.
         */
        private boolean cancelable = true;
        private MessageDialogType messageDialogType = MessageDialogType.MESSAGE_DIALOG_TYPE_NORMAL;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBgImage(String bgImage) {
            this.bgImage = bgImage;
            return this;
        }

        /**
         * getText returns a CharSequence that is cast to String, so the resource is read now,
         * using the context given to the constructor.
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder showNegativeButton(boolean show) {
            this.showNegativeButton = show;
            return this;
        }

        public Builder showPositiveButton(boolean show) {
            this.showPositiveButton = show;
            return this;
        }

        public Builder setMessageDialogType(MessageDialogType type) {
            this.messageDialogType = type;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialog build() {
            // Every built dialog gets the common_dialog theme, whatever the single-argument
            // constructor would use.
            final MessageDialog dialog = new MessageDialog(context, R.style.common_dialog);
            View mView = null;
            if (messageDialogType == MessageDialogType.MESSAGE_DIALOG_TYPE_NORMAL) {
                mView = LayoutInflater.from(context).inflate(R.layout.message_dialog_layout, null);
            } else if (messageDialogType == MessageDialogType.MESSAGE_DIALOG_TYPE_NO_BUTTON) {
                mView = LayoutInflater.from(context).inflate(R.layout.message_no_button_dialog_layout, null);
            }
            // bgImage is passed exactly as set and is null if setBgImage was never called.
            PlateBinding.loadImage((ImageView) mView.findViewById(R.id.message_bg), bgImage);
            TextView titleView = mView.findViewById(R.id.title);
            // Fake bold is drawn by the paint, so it applies to whatever typeface the layout gives
            // the title.
            titleView.getPaint().setFakeBoldText(true);
            if (!TextUtils.isEmpty(title)) {
                try {
                    // toString() drops the spans that fromHtml creates, so tags only get stripped
                    // and entities decoded: "<b>Hi</b> &amp; bye" shows as plain "Hi & bye". If
                    // parsing throws, the view keeps its layout text and the error is only
                    // printed.
                    titleView.setText(Html.fromHtml(title).toString());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // Setting empty text clears any placeholder text the layout may define.
                titleView.setText("");
            }

            TextView messageView = mView.findViewById(R.id.message);
            if (!TextUtils.isEmpty(message)) {
                try {
                    messageView.setText(Html.fromHtml(message).toString());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                messageView.setText("");
            }

            Button positiveButton = mView.findViewById(R.id.positiveButton);
            if (positiveButton != null) {
                if (!TextUtils.isEmpty(positiveButtonText)) {
                    positiveButton.setText(positiveButtonText);
                } else {
                    positiveButton.setText("");
                }
                if (showPositiveButton) {
                    positiveButton.setVisibility(View.VISIBLE);
                    // Gives the positive button initial focus, which matters for key or D-pad
                    // navigation.
                    positiveButton.requestFocus();
                } else {
                    positiveButton.setVisibility(View.GONE);
                }

                // This is a plain view click listener, not the Dialog button mechanism, so
                // clicking never dismisses the dialog by itself; the listener must do that with
                // the dialog it receives.
                if (positiveButtonClickListener != null) {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }

            Button negativeButton = mView.findViewById(R.id.negativeButton);
            LogUtil.d("NotificationManager " + " " + negativeButtonText + "#--negativeButtonText----" + showNegativeButton + "---showNegativeButton-------negativeButton---->>>>>" + negativeButton);
            // Trace: with no negative text, positive text "OK" and a positive listener, this
            // button shows "OK" and calls the positive listener.
            if (negativeButton != null) {
                if (!TextUtils.isEmpty(negativeButtonText)) {
                    negativeButton.setText(negativeButtonText);
                    if (negativeButtonClickListener != null) {
                        negativeButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                    }
                } else if (!TextUtils.isEmpty(positiveButtonText)) {
                    // Without a negative text, this button falls back to the positive text and listener
                    negativeButton.setText(positiveButtonText);
                    if (positiveButtonClickListener != null) {
                        negativeButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // The shared positive listener still receives BUTTON_NEGATIVE
                                // here, so it can tell which of the two buttons was pressed.
                                positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                    }
                } else {
                    negativeButton.setText("");
                    if (negativeButtonClickListener != null) {
                        negativeButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                    }
                }

                // Visibility does not depend on the text, so a shown negative button with no text
                // at all appears empty.
                if (showNegativeButton) {
                    negativeButton.setVisibility(View.VISIBLE);
                } else {
                    negativeButton.setVisibility(View.GONE);
                }
            }

            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
            // The content view is set only after every child view has been filled and wired.
            dialog.setContentView(mView);
            return dialog;
        }
    }
}
