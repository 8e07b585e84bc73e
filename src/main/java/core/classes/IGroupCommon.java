package core.classes;

/**
 * Build steps of a group: init() runs the other three in order.
 */
public interface IGroupCommon {
    void init();
    void initElements();
    void initEvents();
    /**
     * Runs last, once the elements it fills and their events exist.
     */
    void initData();
}
