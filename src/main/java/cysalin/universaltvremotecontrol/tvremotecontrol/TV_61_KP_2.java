package cysalin.universaltvremotecontrol.tvremotecontrol;

/**
 * Sony model screen; uses the Sony TV code set of TS_Series.
 */
public class TV_61_KP_2 extends TS_Series {
}
