// Stand-in for the NetEase edu SDK's internal HttpCallback, which no registry serves.
package com.netease.edu.internal.http;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(IOException exception);

    void onResponse(HttpResponse response);
}
