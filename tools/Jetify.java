// Rewrites AARs/JARs built against the old Android support library (android.support.*) to
// AndroidX, as the Android Gradle Plugin's Jetifier does (android.enableJetifier=true).
// Run as a single-file program (JDK 11+) with jetifier-processor on the class path:
//   java -cp <jetifier-processor + deps> tools/Jetify.java <out-dir> <lib.aar>...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        File outDir = new File(args[0]);
        outDir.mkdirs();
        Set<FileMapping> mappings = new LinkedHashSet<>();
        for (int i = 1; i < args.length; i++) {
            File in = new File(args[i]);
            mappings.add(new FileMapping(in, new File(outDir, in.getName())));
        }
        // config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing,
        // allowAmbiguousPackages, stripSignatures, dataBindingVersion
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        // copyUnmodifiedLibsAlso, skipLibsWithAndroidXReferences
        processor.transform2(mappings, true, false);
        System.out.println("Jetify: rewrote " + mappings.size() + " libraries to AndroidX in " + outDir);
    }
}
