package cysalin.universaltvremotecontrol.tvremotecontrol;

/**
 * Sony model screen; uses the Sony TV code set of TS_Series.
 */
public class TU_1041 extends TS_Series {
}
