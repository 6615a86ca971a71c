/*
 * An overlay that shows a player error as a message line and an optional error-code line, both
 * inflated from a layout. renderPlayerError fills the two texts from a PlayerError, and show or
 * hidden toggle the whole view. hidden uses GONE, so unlike the other elements this one takes no
 * layout space while hidden. reset restores the default message and clears the code text without
 * changing visibility.
 */
package solradex.player.ui.view.element;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import solradex.player.logging.PLog;
import solradex.player.player.PlayerError;
import solradex.player.ui.view.R;
import solradex.player.view.PlayerBaseView;

public class PlayerErrorView extends PlayerBaseView implements IPlayerUIElement{

    private TextView playerErrorMsgText;
    private TextView playerErrorCodeText;
    public PlayerErrorView(Context context) {
        super(context);
        init();
    }

    public PlayerErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public PlayerErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setFocusable(false);
        setClickable(false);
        View rootView = getLayoutInflater().inflate(R.layout.player_error_ui_layout, this,true);
        playerErrorMsgText = rootView.findViewById(R.id.player_error_msg_text);
        playerErrorCodeText = rootView.findViewById(R.id.player_error_code_text);
    }


    /**
     * A null error leaves the current texts unchanged. An empty message falls back to a fixed
     * default text. An error code of zero counts as no code: for errorCode 404 the code line shows
     * the code inside full-width parentheses after a label and becomes visible, while for 0 the
     * line is made invisible and its text is left as it was.
     */
    public void renderPlayerError(PlayerError error){
        if(null == error) return;
        if(!TextUtils.isEmpty(error.errorMsg)){
            playerErrorMsgText.setText(error.errorMsg);
        }else{
            playerErrorMsgText.setText("哎呀，出错了，先看看别的吧~");
        }
        if(error.errorCode != 0){
            String errorInfo = "（"+"错误码："+ error.errorCode+"）";
            playerErrorCodeText.setText(errorInfo);
            playerErrorCodeText.setVisibility(VISIBLE);
        }else{
            playerErrorCodeText.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void show() {
        PLog.d(TAG, this + "#------show--->>>>>");
        setVisibility(VISIBLE);
    }

    @Override
    public void hidden() {
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void release() {

    }

    @Override
    public void reset() {
        // This is the same default message renderPlayerError uses when the error has no message.
        // The code line's visibility is left as it is, only its text is cleared.
        playerErrorMsgText.setText("哎呀，出错了，先看看别的吧~");
        playerErrorCodeText.setText("");
    }

    @Override
    public View getElementView() {
        return this;
    }
}
