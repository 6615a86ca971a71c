/*
 * Backs the parental-control screens. It generates a random one-step arithmetic question as text
 * together with its answer, shows it in a ControlQuestionDialog sized to the screen, and shows a
 * ControlTimeDialog for choosing a time. A lazily created shared instance holds the operator
 * table, and destroy clears it so the next getInstance builds a new one.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.lorvirel.edu.lexue.frontend.widget.dialog.ControlQuestionDialog;
import com.lorvirel.edu.lexue.frontend.widget.dialog.ControlTimeDialog;

public class ParentControlUtils {
    private static ParentControlUtils _instance;
    /**
     * Created on first use with no synchronization, so it is meant to be called from one thread,
     * such as the UI thread.
     */
    public static ParentControlUtils getInstance(){
        if(_instance == null){
            _instance = new ParentControlUtils();
        }
        return _instance;
    }

    //一位运算包括：+-*/
    private String [] operators = new String[]{"+","-","×","÷"};

    /**
     *
     * 随机生成一个单运算表达式
     * 数值范围：1~99
     */
    public ControlQuestion generateQuestion(){
        ControlQuestion controlQuestion = new ControlQuestion();
        //生成算式
        String question = "";
        int result = 0;
        int first = generateRandom();
        int second = generateRandom();
        // Math.random()*4 lies in [0,4), so (int)(x+1)-1 picks an index from 0 to 3. For example,
        // 2.7 gives (int)3.7 - 1 = 2, which is "×".
        String operator = operators[(int) (Math.random()*operators.length+1)-1];
        question = first + " " + operator + " " + second + " = ";
        switch (operator){
            //加法无论如何算法，结果都是一样的
            case "+":
                result = first + second;
                break;
            case "-":
                // The larger operand is always written first, so the answer is never negative. For
                // 12 and 40 the question becomes "40 - 12 = " with answer 28. Equal operands give
                // 0.
                if(first>second){
                    result = first - second;
                }else{
                    result = second - first;
                    question = second + " " + operator + " " + first + " = ";
                }
                break;
            case "×":
                result = first * second;
                break;
            case "÷":
                // When the larger number is not a multiple of the smaller, the whole question is
                // redrawn by recursion, including the operator, so a draw of "÷" can end up as a
                // different operation. Both operands are at least 1, so the modulo never divides
                // by zero.
                if(!checkDivisible(first,second)){
                    return generateQuestion();
                }else{
                    if(first>second){
                        result = first / second;
                    }else{
                        result = second / first;
                        question = second + " " + operator + " " + first + " = ";
                    }
                }
                break;
        }
        controlQuestion.setQuestion(question);
        controlQuestion.setAnswer(String.valueOf(result));
        return controlQuestion;
    }

    /**
     * 获取随机数
     */
    private int generateRandom(){
        //范围1~99
        return (int)(Math.random()*99+1);
    }

    /**
     * 检测两数中较大者能否被较小者整除
     */
    private boolean checkDivisible(int first,int second){
        boolean divisible;
        if(first>second){
            // For 36 and 9 this gives 36 % 9 = 0, which is divisible, so the question is "36 ÷ 9 =
            // " with answer 4. Equal values are always divisible, with answer 1.
            divisible = (first%second)==0;
        }else{
            divisible = (second%first)==0;
        }
        return divisible;
    }

    /**
     * 展示数学题问答Dialog
     */
    public void showQuestion(Activity activity,boolean finish){
        final ControlQuestionDialog.Builder builder;
        builder = new ControlQuestionDialog.Builder(activity);
        builder.setQuestion();
        ControlQuestionDialog controlQuestionDialog = builder.create(activity);
        controlQuestionDialog.setOnDialogFinishListener(new ControlQuestionDialog.IOnDialogFinishListener() {
            @Override
            public void onFinish() {
                // When finish is true, the host Activity is finished as well as the dialog being
                // dismissed once the dialog reports completion.
                if(finish){
                    activity.finish();
                }
                controlQuestionDialog.dismiss();
            }
        });
        controlQuestionDialog.show();
        // The window is resized after show(), so its attributes are set on the window that is
        // already displayed.
        setDialogFitWindow(controlQuestionDialog,activity);
    }

    /**
     * 展示时间选择Dialog
     */
    public void showTimeSelect(Activity activity, int time,ControlTimeDialog.IOnTimeSetFinishListener listener){
        ControlTimeDialog.Builder builder;
        builder = new ControlTimeDialog.Builder(activity);
        builder.setTimes().setOnSetTimeFinishListener(listener);
        // The initial time and the listener are passed to the builder. The dialog is shown without
        // the full-screen resize that the question dialog gets.
        ControlTimeDialog controlTimeDialog = builder.create(time,activity);
        controlTimeDialog.show();
    }

    /**
     * dialog的尺寸与window的尺寸相一致，解决Dialog显示不全的问题
     * @param dialog dialog变量
     * @param context 上下文
     */
    private void setDialogFitWindow(Dialog dialog, Context context){
        //获取屏幕的分辨率
        Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = d.getWidth();
        // 以下这两句是，保证 Dialog 横向、纵向全屏
        params.height = d.getHeight();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 销毁单例
     */
    public void destroy(){
        // Only clears the static reference. Anything still holding the old instance keeps using
        // it.
        _instance = null;
    }

    //Question(Java Bean)对象，question+answer
    public class ControlQuestion{
        /**
         * The getters return "" rather than null when a field has not been set. ControlQuestion is
         * a non-static inner class, so creating one needs a ParentControlUtils instance.
         */
        private String question;
        private String answer;

        public String getQuestion() {
            return question == null ? "":question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer == null ? "":answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
