/*
 * Delivers one request's result on whatever executor runs it: requestFail when an error is set,
 * otherwise requestSuccess with the response string.
 */
package tv.huan.ad.net.okhttp;

public class Delivery implements Runnable{
    private OkRequest mRequest;
    private String mResponse;
    private Exception error;
    public Delivery(OkRequest request,String response,Exception error){
        this.mRequest = request;
        this.mResponse = response;
        this.error = error;
    }

    @Override
    public void run() {
        if (error!=null){
            mRequest.getListener().requestFail(error);
        }else {
            mRequest.getListener().requestSuccess(mResponse);
        }
    }
}
