package evnedor.pokemonca.wallpapers;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
