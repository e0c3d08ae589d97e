package app.torbero.ui2;

/**
 * Builder for {@link TorbeRoFilterMenuDividerModel}.
 */
public interface TorbeRoFilterMenuDividerModelBuilder {

  /**
   * The id is derived from the given numbers, so equal values give equal ids.
   */
  TorbeRoFilterMenuDividerModelBuilder withValues(Number...values);
}
