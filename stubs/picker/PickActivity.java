// Stand-in for the image and video picker (Matisse) and the system's content picker, hosts that
// aren't served: in the scanner stand-in's form, paths of files or content URIs are typed in,
// separated by spaces; confirm hands them back as Matisse.EXTRA_RESULT, the first as the data.
package picker;

import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;

import scanner.ScanActivity;

public class PickActivity extends ScanActivity {

    @Override
    protected Intent result(String text) {
        if (text.isEmpty()) return null;
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : text.split("\\s+")) uris.add(Uri.parse(path).getScheme() != null ? Uri.parse(path) : Uri.fromFile(new File(path)));
        return new Intent().setData(uris.get(0)).putParcelableArrayListExtra(Matisse.EXTRA_RESULT, uris);
    }
}
