// Stand-in for an obfuscated androidx.activity ComponentActivity result registry.
package androidx.activity;

public class j_2 extends result.ActivityResultRegistry {
}
