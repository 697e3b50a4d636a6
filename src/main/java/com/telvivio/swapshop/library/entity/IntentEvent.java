package com.telvivio.swapshop.library.entity;

import android.content.Intent;

/**
 * EventBus event that carries an Intent; subscribers match on the intent's action.
 */
public class IntentEvent {

    private final Intent intent;

    public IntentEvent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
