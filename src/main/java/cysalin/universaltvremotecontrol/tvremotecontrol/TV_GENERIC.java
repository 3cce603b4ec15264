package cysalin.universaltvremotecontrol.tvremotecontrol;

/**
 * Sony model screen; uses the Sony TV code set of TS_Series.
 */
public class TV_GENERIC extends TS_Series {
}
