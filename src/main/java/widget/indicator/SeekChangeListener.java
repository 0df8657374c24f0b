package widget.indicator;

// Seek-change listener taken by IndicatorSeekBar; its callers register it without callbacks of their own
public interface SeekChangeListener {
}
