/*
 * Defines what a multi-party call's controller receives. A Command's State is fixed when it is
 * built. Its order id, sender account, doctor uuid and channel id stay public and writable after
 * construction.
 */
package com.galmenix.android.sdk.video.multi.listener;

/**
 * Receives the control commands of a multi-party call that arrive by signalling.
 */
public interface OnMultiChatController {
    enum State {
        OTHER_CLIENT, CANCEL, START_NOTIFY_RECEIVED, BUSY, TRANSFER, JOIN
    }

    class Command {
        public final State state;
        public String orderId;
        public String fromAccountId;
        public long doctorUuid;
        public String channelId;

        public Command(State state) {
            this.state = state;
        }
    }

    void onControlCommand(Command command);
}
