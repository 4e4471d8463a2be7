/*
 * Plain enum of three ad type constants, carrying no data or methods.
 */
package app.ads;

public enum AdType {
    AD_TYPE_START_CARD,
    AD_TYPE_POKKT,
    AD_TYPE_END_CARD,
}
