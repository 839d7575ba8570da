/*
 * State holding an integer code. Its string form is IN_PROGRESS for 0 and SUCCESS for any other
 * value.
 */
package app.workflow;

import androidx.annotation.NonNull;

import billing.log.State;

public final class StateValue extends State {
    public final int state;

    public StateValue(int i) {
        this.state = i;
    }

    @NonNull
    @Override
    public final String toString() {
        switch (this.state) {
            case 0:
                return "IN_PROGRESS";
            // So 1, -1 or 5 all print as SUCCESS.
            default:
                return "SUCCESS";
        }
    }
}
