/*
 * Video, start card and end card events, each with a numeric id and a name string. Many of the
 * names are standard VAST tracking event names, such as firstQuartile, complete and creativeView.
 * Other constants carry an empty name and stand only for internal events such as request results
 * or purchases.
 */
package app.ads;

public enum VideoEvent {

    VIDEO_EVENT_REQUEST_SUCCESS(0, ""),
    VIDEO_EVENT_FIRSTQUARTILE(1, "firstQuartile"),
    VIDEO_EVENT_MIDPOINT(2, "midpoint"),
    VIDEO_EVENT_THIRDQUARTILE(3, "thirdQuartile"),
    VIDEO_EVENT_COMPLETE(4, "complete"),
    VIDEO_EVENT_CLOSE(5, "close"),
    VIDEO_EVENT_IMPRESSION(6, "Impression"),
    VIDEO_EVENT_START(7, "start"),
    /**
     * The name differs from VIDEO_EVENT_VIEW_CLICK only in the case of its first letter, so only a
     * case-sensitive comparison on name tells the two apart.
     */
    VIDEO_EVENT_END_CARD_CLICK(8, "clickTracking"),
    VIDEO_EVENT_VIEW_CLICK(9, "ClickTracking"),
    VIDEO_EVENT_REQUEST_FAILURE(10, ""),
    VIDEO_EVENT_PLAY_BUTTON_CLICK(11, "playButtonClick"),
    VIDEO_EVENT_PLAY_ERROR(12, "playError"),
    VIDEO_EVENT_FILE_ERROR(13, "fileError"),
    VIDEO_EVENT_SKIP(14, "skip"),

    APP_INSTALLED_SUCCESS(15, ""),
    VIDEO_EVENT_DSP_REQUESTED(16, ""),
    VIDEO_EVENT_DSP_INVALID_RESPONSE(17, ""),
    VIDEO_EVENT_OPENRTB_DSP_REQUESTED(18, ""),
    VIDEO_EVENT_OPENRTB_DSP_DEFAULTED(19, ""),
    OFFER_WALL_VISIT(20, ""),

    //End card Events
    VIDEO_EVENT_END_CARD_CALENDAR_ADDED(21, "calenderAdded"),
    VIDEO_EVENT_END_CARD_VIEW(22, "creativeView"),

    SERVER_GRATIFICATION_CALLED(23, ""),
    IN_APP_PURCHASE(24, ""),
    VIDEO_EVENT_END_CARD_FETCH(25, "preFetch"),
    VIDEO_EVENT_MUTE(26, "mute"),
    VIDEO_EVENT_UNMUTE(27, "unmute"),
    VIDEO_EVENT_COMPANION_CREATIVE_VIEW(28, "creativeView"),
    VIDEO_EVENT_AD_AVAILABLE(29, ""),
    VIDEO_EVENT_GRATIFICATION(30, "adGratify"),
    VIDEO_EVENT_CREATIVE_VIEW(31, "creativeView"),
    VIDEO_EVENT_SUCCESS(32, ""),

    //Start Card Events
    VIDEO_EVENT_START_CARD_VIEW(33, "creativeView"),
    VIDEO_EVENT_START_CARD_CLICK(34, "clickTracking"),
    VIDEO_EVENT_START_CARD_CALENDAR_ADDED(35, "calenderAdded"),
    VIDEO_EVENT_START_CARD_FETCH(36, "preFetch"),
    VIDEO_EVENT_START_CARD_CLOSE(37, "close"),

    VIDEO_EVENT_END_CARD_CLOSE(38, "close"),

    VIDEO_EVENT_PUBLISHER_VIEWABLE_IMPRESSION(40, "Viewable"),

    VIDEO_EVENT_VENDOR_VIEWABLE_IMPRESSION(-1, "ViewableImpression"),
    VIDEO_EVENT_CUSTOM_CLICK(-1, "CustomClick"),
    VIDEO_EVENT_PAUSE(-1, "pause"),
    VIDEO_EVENT_PROGRESS(-1, "progress"),
    VIDEO_EVENT_REPLAY(4006, "canReplay"),

    //CPI Filter
    CPI_FILTER(103,"CpiFilterTracker"),
    VIDEO_EVENT_CLOSE_LINEAR(-1, "closeLinear"),

    //Loaded
    VIDEO_EVENT_LOADED(95, "loaded");

    /**
     * Ids are neither unique nor contiguous: five constants share -1, 39 is skipped, and a few use
     * 95, 103 or 4006, so an id cannot be mapped back to a single constant.
     */
    public final int id;
    /**
     * Not final and public, so assigning it changes the name for every holder of that constant,
     * because each enum constant is one shared instance. Names also repeat, with creativeView on
     * four constants and close on three, and twelve names are empty, so a name cannot be mapped
     * back to a single constant either.
     */
    public String name;

    VideoEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
