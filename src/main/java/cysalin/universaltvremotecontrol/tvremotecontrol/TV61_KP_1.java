package cysalin.universaltvremotecontrol.tvremotecontrol;

/**
 * Sony model screen; uses the Sony TV code set of TS_Series.
 */
public class TV61_KP_1 extends TS_Series {
}
