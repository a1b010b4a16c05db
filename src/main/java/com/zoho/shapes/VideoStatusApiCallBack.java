package com.zoho.shapes;

import java.util.HashMap;

public interface VideoStatusApiCallBack {
    void onSuccess(@annotations.NonNull VideoStatusResponse videoStatusResponse, @annotations.NonNull HashMap<String, String> hashMap, @annotations.NonNull String str);

    void onFailure();
}
