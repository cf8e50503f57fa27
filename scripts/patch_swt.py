"""Copies Debian's SWT jar with a working OSGi manifest: Debian's says Bundle-Version 3.114.100
for the SWT 3.122 code of Eclipse 4.26 and exports no internal packages."""
import sys
import zipfile

src, dst, ver = sys.argv[1], sys.argv[2], sys.argv[3]
zin = zipfile.ZipFile(src)
pkgs = sorted({n.rsplit('/', 1)[0].replace('/', '.') for n in zin.namelist() if n.endswith('.class')})
exports = [p + (';x-internal:=true' if '.internal' in p else ';version="' + ver + '"') for p in pkgs]
headers = ["Manifest-Version: 1.0", "Bundle-ManifestVersion: 2",
           "Bundle-Name: Standard Widget Toolkit", "Bundle-SymbolicName: org.eclipse.swt; singleton:=true",
           "Bundle-Version: " + ver, "Eclipse-ExtensibleAPI: true",
           "DynamicImport-Package: org.eclipse.swt.accessibility2, org.mozilla.xpcom",
           "Export-Package: " + ",".join(exports)]
lines = []
for h in headers:  # manifest lines hold at most 72 bytes; continuations start with a space
    lines.append(h[:72])
    lines += [' ' + h[i:i + 71] for i in range(72, len(h), 71)]
zout = zipfile.ZipFile(dst, 'w', zipfile.ZIP_DEFLATED)
zout.writestr('META-INF/MANIFEST.MF', "\n".join(lines) + "\n\n")
for i in zin.infolist():
    name = i.filename.upper()
    if name != 'META-INF/MANIFEST.MF' and not name.endswith(('.SF', '.RSA', '.DSA')):
        zout.writestr(i, zin.read(i.filename))
zout.close()
