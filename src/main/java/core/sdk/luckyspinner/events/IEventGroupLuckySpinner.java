/*
 * Callback that receives the lucky spinner group's alert message.
 */
package core.sdk.luckyspinner.events;

public interface IEventGroupLuckySpinner {
    void onGroupLuckySpinnerAlert(String message);
}
