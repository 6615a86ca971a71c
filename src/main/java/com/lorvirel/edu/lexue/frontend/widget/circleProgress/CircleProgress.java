/*
 * A View that draws a gray ring and, inset inside it, a blue arc for a progress value of 0–100.
 * That range maps onto a 270° sweep that starts at 135°. moveToProgress sets the arc at once.
 * amation runs a 0→1 ValueAnimator that interpolates the sweep angle, derives the integer progress
 * from it, and reports each step and the end through Callack. onSizeChanged supplies the center
 * and radius used by draw.
 */
package com.lorvirel.edu.lexue.frontend.widget.circleProgress;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class CircleProgress extends View{

    // 起始角度 √
    private static final float StartAngle =135f;
    //总角度 √
    private static final float MaxAngle =270f;

    public static final int StopType=1;
    public static final int Finish=2;
    public static final int Error=1001;

    //中间点
    private int x,y;
    //外环
    private Paint outerCircle;
    //绑定数据
    private int progress;
    private int endProgress;
    private ValueAnimator anim;
    /**
     * The current sweep in degrees, 0–270, which is what draw paints. The integer progress field
     * is derived from it during animation.
     */
    private float realityProcerss;
    private Callack callack;
    //进度圆
    private Paint progressCircle;
    //圆环间的距离
    private float space=0;
    //降半径处理
    private float distance;

    private TimeInterpolator interpolator;
    /**
     * Set in onSizeChanged; until the first size change it is 0.
     */
    private int radius;

    public CircleProgress(Context context) {
        this(context,null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initlalize();
    }

    private void initlalize(){

        outerCircle=new Paint();
        outerCircle.setColor(Color.GRAY);
        outerCircle.setStyle(Paint.Style.STROKE);
        outerCircle.setDither(true);
        outerCircle.setStrokeJoin(Paint.Join.ROUND);
        outerCircle.setStrokeCap(Paint.Cap.ROUND);
        outerCircle.setAntiAlias(true);
        outerCircle.setStrokeWidth(2);


        progressCircle=new Paint();
        progressCircle.setColor(Color.BLUE);
        progressCircle.setStrokeWidth(3);
        progressCircle.setStyle(Paint.Style.STROKE);
        progressCircle.setDither(true);
        progressCircle.setStrokeJoin(Paint.Join.ROUND);
        progressCircle.setStrokeCap(Paint.Cap.ROUND);
        progressCircle.setAntiAlias(true);

        // This inset moves the arc inward by half of each stroke plus the gap. With space 0 and
        // strokes of 2 and 3, the inset is 2.5 px.
        distance=space+outerCircle.getStrokeWidth()/2f+progressCircle.getStrokeWidth()/2f;

    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void draw(Canvas canvas) {
        //外环的圆
        canvas.drawCircle(x, y, radius, outerCircle);
        //进度画图
        canvas.drawArc(new RectF(x - radius + distance, y - radius + distance
                , x + radius - distance, y + radius - distance), StartAngle, realityProcerss, false, progressCircle);
    }

    public void setCallack(Callack callack){
        this.callack=callack;
    }
    //外环圆圈
    public void setOuterCircle(int cor,float bold,boolean isRefresh){
        this.outerCircle.setColor(cor);
        this.outerCircle.setStrokeWidth(bold);
        this.refreshView(isRefresh);
        distance=space+outerCircle.getStrokeWidth()/2f+progressCircle.getStrokeWidth()/2f;
    }

    //进度组件
    public void setProgressCircle(int cor,float bold,boolean isRefresh){
        this.progressCircle.setColor(cor);
        this.progressCircle.setStrokeWidth(bold);
        this.refreshView(isRefresh);
        distance=space+outerCircle.getStrokeWidth()/2f+progressCircle.getStrokeWidth()/2f;
    }

    //空间
    public void setSpace(float space,boolean isRefresh){
        // A negative value is ignored and leaves both space and distance unchanged.
        if(space>=0){
            this.space=space;
            distance=space+outerCircle.getStrokeWidth()/2f+progressCircle.getStrokeWidth()/2f;
            this.refreshView(isRefresh);
        }
    }

    private void refreshView(boolean isRefresh){
        if(isRefresh){
            postInvalidate();
        }
    }

    /**
     * 移动进度
     */
    public void moveToProgress(final int endProgress){
        // Zero or negative targets are ignored, so ClearProgress is the way to reset. A target of
        // 50 sets a sweep of 135°.
        if(endProgress>0){
            this.progress=endProgress;
            this.endProgress=endProgress;
            realityProcerss=calculateReality(endProgress);
            postInvalidate();
        }
    }

    /**
     * A target of 50 or below uses two thirds of the time. A target of 51–90 adds a share of the
     * last third that grows with the target. Above 90 the full time is used. With time 900, a
     * target of 40 gives 600, and a target of 70 gives 600 + 300*20/50 = 720.
     */
    public void smoothmoveProgress(int progress,int endProgress,int time){
        //按目标进度缩短动画时长
        if(endProgress<=50){
            int first=time*2/3;
            time=first;
        }else if(endProgress<=90){
            int first=time*2/3;
            int last=(time*1/3)*(endProgress-50)/50;
            time=first+last;
        }
        amation(progress,endProgress,time);
    }

    //从当前进度平滑移动到目标进度
    public void smoothFinalmoveProgress(int endProgress, int time) {
        // Starts from the progress field, which is updated on every animation frame, so a new run
        // continues from what is currently shown.
        amation(this.progress,endProgress, time);
    }

    public int getProgress(){
        return progress;
    }

    public void stop(){
        if(isMoving()){
            // end() jumps to the final value and fires onAnimationEnd, so moveFinish is still
            // reported.
            anim.end();
        }
    }

    public void amation(final int startProgress, final int endProgress, int time) {

        final float realityStartProgress = calculateReality(startProgress);
        // The remaining sweep is negative when the target is below the start, and the arc then
        // shrinks.
        final float realitySurplusProgress = calculateReality(endProgress) - realityStartProgress;

        if(anim!=null){
            // Listeners are removed before cancel, so a replaced run does not fire moveFinish
            // through onAnimationEnd.
            anim.removeAllListeners();
            anim.removeAllUpdateListeners();
            anim.cancel();
        }
        anim = ValueAnimator.ofFloat(0, 1);
        anim.setDuration(time);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {

                float scale=Float.parseFloat(animator.getAnimatedValue().toString());
                realityProcerss=realityStartProgress+realitySurplusProgress*scale;
                // The conversion truncates. A sweep of 134.9° gives 49.96, which is reported as
                // 49.
                progress=calculateProgress(realityProcerss);
                postInvalidate();

                if(callack!=null){
                    callack.moveRefreshData(progress);
                }
            }
        });
        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                if(callack!=null){
                    callack.moveFinish();
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }
        });

        // A DecelerateInterpolator is created on first use and kept. A value passed to
        // setInterpolator before a run takes its place.
        if(interpolator==null){
            interpolator=new DecelerateInterpolator();
        }

        anim.setInterpolator(interpolator);
        anim.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        x=w/2;
        y=h/2;

        // The radius is half the shorter side minus a 10 px margin. A 300×200 view gives center
        // (150,100) and radius 90.
        radius=x>=y?y:x;
        radius=radius-10;

        super.onSizeChanged(w, h, oldw, oldh);
    }

    //获取当前移动状态
     public boolean isMoving(){
        if(anim!=null&&anim.isRunning()){
            return true;
        }else{
            return false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();


    }

    @Override
    protected void onDetachedFromWindow() {
        // Ending any running animation on detach also fires moveFinish.
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * 不动画处理
     */
    public void setProgress(int progress){
        // Changes only the stored value, not the drawn arc. It affects getProgress and the start
        // of smoothFinalmoveProgress.
        this.progress=progress;
    }

    public void ClearProgress(){
        this.progress=0;
        this.realityProcerss=0f;
        // Uses invalidate rather than postInvalidate, so it is meant to be called on the UI
        // thread.
        this.invalidate();
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    //计算内部进度条真实进度
    private int calculateProgress(float reality){
        // Progress 100 maps to 270° and back. For example, 135° gives 50.
        return (int)(reality*100f/MaxAngle);
    }
    private float calculateReality(int pro){
        return pro*MaxAngle/100f;
    }

    /**
     * Both methods are called on the animation's thread: moveRefreshData once per frame and
     * moveFinish when a run ends.
     */
    public interface Callack{

        //移动完成
        public void moveFinish();

        //移动时更新数据
        public void moveRefreshData(int progress);
    }
}
