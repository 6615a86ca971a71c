package com.welrevan.component.account.simplesdk;

public final class R {
}
