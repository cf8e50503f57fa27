#!/bin/bash
# Builds the plug-in and starts it in an Eclipse 4.26 IDE workbench made of Debian's packages,
# on the user's display, or under Xvfb when there is none.
#
# Usage: ./start.sh [install|build|assemble|launch|all]...   (default: all)
#        EXAMPLE=1 ./start.sh        also adds the example bundle (example/, see README)
# Env:   WORK=<dir> (default target/host), JAVA_OPTS (default -Xmx512m), and the repository
#        settings ez.repository.url/user/password passed on as -D options through JAVA_OPTS.
set -euo pipefail
ROOT=$(cd "$(dirname "$0")" && pwd)
WORK=${WORK:-$ROOT/target/host}
INST=$WORK/eclipse
JAVA_OPTS=${JAVA_OPTS:--Xmx512m}
EXAMPLE=${EXAMPLE:-0}

DEB_PKGS="libeclipse-ui-ide-application-java libeclipse-ui-ide-java libeclipse-ui-workbench-java
 libeclipse-ui-java libeclipse-jface-java libeclipse-jface-text-java libeclipse-ui-editors-java
 libeclipse-ui-workbench-texteditor-java libeclipse-ui-views-properties-tabbed-java libeclipse-ui-views-java
 libeclipse-ui-navigator-resources-java libeclipse-ui-themes-java libeclipse-core-resources-java
 libeclipse-core-runtime-java libeclipse-e4-ui-workbench-java libeclipse-e4-ui-workbench-swt-java
 libeclipse-e4-ui-workbench-renderers-swt-java libeclipse-e4-ui-workbench-addons-swt-java
 libeclipse-e4-ui-css-core-java libeclipse-e4-ui-css-swt-java libeclipse-e4-ui-css-swt-theme-java
 libeclipse-e4-ui-swt-gtk-java libeclipse-e4-ui-ide-java libeclipse-emf-ecore-change-java
 libequinox-launcher-java libeclipse-osgi-java libequinox-event-java libfelix-scr-java
 libswt-gtk-4-java libswt-gtk-4-jni libswt-cairo-gtk-4-jni
 libbatik-java libxml-commons-external-java libgeronimo-annotation-1.3-spec-java libicu4j-java
 libatinject-jsr330-api-java libjna-java libjna-platform-java libcommons-jxpath-java libservlet-api-java
 libxz-java openjdk-17-jdk-headless maven xvfb xauth imagemagick xdg-utils postgresql"
# OSGi bundles Debian lacks (Maven Central)
MVN_ARTIFACTS="org.osgi:org.osgi.service.event:1.4.1 org.osgi:org.osgi.service.prefs:1.1.2
 org.osgi:org.osgi.util.promise:1.2.0 org.osgi:org.osgi.util.function:1.2.0
 org.bouncycastle:bcprov-jdk18on:1.72 org.bouncycastle:bcpg-jdk18on:1.72 org.bouncycastle:bcutil-jdk18on:1.72"
ECLIPSE_BSNS="org.eclipse.osgi org.eclipse.equinox.common org.eclipse.equinox.registry org.eclipse.equinox.preferences
 org.eclipse.equinox.app org.eclipse.equinox.event org.eclipse.equinox.bidi org.eclipse.equinox.security
 org.eclipse.core.runtime org.eclipse.core.jobs org.eclipse.core.contenttype org.eclipse.core.commands
 org.eclipse.core.expressions org.eclipse.core.filesystem org.eclipse.core.resources org.eclipse.core.net
 org.eclipse.core.filebuffers org.eclipse.core.databinding org.eclipse.core.databinding.observable
 org.eclipse.core.databinding.property org.eclipse.text org.eclipse.jface org.eclipse.jface.text
 org.eclipse.jface.databinding org.eclipse.jface.notifications
 org.eclipse.e4.core.di org.eclipse.e4.core.di.annotations org.eclipse.e4.core.di.extensions
 org.eclipse.e4.core.di.extensions.supplier org.eclipse.e4.core.contexts org.eclipse.e4.core.services
 org.eclipse.e4.core.commands org.eclipse.e4.emf.xpath org.eclipse.e4.ui.model.workbench org.eclipse.e4.ui.di
 org.eclipse.e4.ui.services org.eclipse.e4.ui.bindings org.eclipse.e4.ui.css.core org.eclipse.e4.ui.css.swt
 org.eclipse.e4.ui.css.swt.theme org.eclipse.e4.ui.widgets org.eclipse.e4.ui.dialogs org.eclipse.e4.ui.ide
 org.eclipse.e4.ui.workbench org.eclipse.e4.ui.workbench.swt org.eclipse.e4.ui.workbench.renderers.swt
 org.eclipse.e4.ui.workbench.addons.swt org.eclipse.e4.ui.workbench3 org.eclipse.e4.ui.swt.gtk
 org.eclipse.emf.common org.eclipse.emf.ecore org.eclipse.emf.ecore.xmi org.eclipse.emf.ecore.change
 org.eclipse.equinox.p2.core org.eclipse.equinox.p2.engine org.eclipse.equinox.p2.metadata
 org.eclipse.equinox.p2.repository org.eclipse.equinox.p2.metadata.repository
 org.eclipse.equinox.p2.artifact.repository org.eclipse.equinox.p2.jarprocessor
 org.eclipse.help org.eclipse.jdt.annotation org.eclipse.urischeme
 org.eclipse.ui org.eclipse.ui.workbench org.eclipse.ui.ide org.eclipse.ui.ide.application
 org.eclipse.ui.editors org.eclipse.ui.workbench.texteditor org.eclipse.ui.views org.eclipse.ui.views.properties.tabbed
 org.eclipse.ui.forms org.eclipse.ui.navigator org.eclipse.ui.navigator.resources org.eclipse.ui.themes
 org.eclipse.compare org.eclipse.compare.core org.eclipse.team.core org.eclipse.team.ui
 org.eclipse.ltk.core.refactoring org.eclipse.ltk.ui.refactoring"
SHARE_JARS="org.apache.felix.scr atinject-jsr330-api icu4j batik-css batik-util batik-i18n batik-gui-util
 xml-apis-ext geronimo-annotation-1.3-spec jna jna-platform commons-jxpath servlet-api xz"

step_install() {
  if [ "$(id -u)" = 0 ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq --no-install-recommends $DEB_PKGS >/dev/null
  fi
  for p in $DEB_PKGS; do dpkg -s "$p" >/dev/null 2>&1 || { echo "missing package $p (run as root once)"; exit 1; }; done
  mkdir -p "$WORK/mvnjars"
  for a in $MVN_ARTIFACTS; do
    IFS=: read -r g art v <<<"$a"
    [ -f "$WORK/mvnjars/$art-$v.jar" ] || mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy \
      -Dartifact="$a" -DoutputDirectory="$WORK/mvnjars" >/dev/null
  done
}

step_build() {
  (cd "$ROOT" && mvn -B -q package -DskipTests)
  if [ "$EXAMPLE" = 1 ]; then
    local out=$WORK/example-bin
    rm -rf "$out"; mkdir -p "$out"
    javac --release 11 -nowarn -d "$out" -cp "$(ls "$INST"/plugins/*.jar "$ROOT"/target/*.jar | tr '\n' ':')" \
      $(find "$ROOT/example/src" -name '*.java')
    jar cfm "$WORK/example.jar" "$ROOT/example/META-INF/MANIFEST.MF" -C "$ROOT/example" plugin.xml -C "$out" .
  fi
}

bsn_version() { # prints "bsn version" of a bundle jar
  python3 - "$1" <<'PY'
import sys, zipfile
raw = zipfile.ZipFile(sys.argv[1]).read('META-INF/MANIFEST.MF').decode('utf-8', 'replace').replace('\r', '')
h, last = {}, None
for l in raw.split('\n'):
    if l.startswith(' ') and last: h[last] += l[1:]
    elif ':' in l: k, v = l.split(':', 1); h[k] = v.strip(); last = k
print(h['Bundle-SymbolicName'].split(';')[0].strip(), h.get('Bundle-Version', '0.0.0').replace('.qualifier', ''))
PY
}

step_assemble() {
  rm -rf "$INST"    # a stale registry cache in configuration/ hides bundles
  mkdir -p "$INST/plugins" "$INST/configuration"
  local b f j bsn ver
  for b in $ECLIPSE_BSNS; do
    set -- /usr/lib/eclipse/plugins/${b}_[0-9]*.jar
    [ -e "$1" ] || { echo "no bundle $b in /usr/lib/eclipse/plugins"; exit 1; }
    ln -s "$(readlink -f "$1")" "$INST/plugins/$(basename "$1")"
  done
  for j in $SHARE_JARS; do
    f=$(readlink -f /usr/share/java/$j.jar); read -r bsn ver < <(bsn_version "$f")
    ln -s "$f" "$INST/plugins/${bsn}_${ver}.jar"
  done
  for f in "$WORK"/mvnjars/*.jar; do
    read -r bsn ver < <(bsn_version "$f"); ln -s "$f" "$INST/plugins/${bsn}_${ver}.jar"
  done
  # the launcher takes the install area from its own resolved path: a copy, not a link
  cp /usr/share/java/equinox-launcher.jar "$INST/plugins/org.eclipse.equinox.launcher_1.6.400.jar"
  python3 "$ROOT/scripts/patch_swt.py" "$(dpkg -L libswt-gtk-4-java | grep '/org.eclipse.swt.jar$' | head -1)" \
    "$INST/plugins/org.eclipse.swt_3.122.0.jar" 3.122.0
  step_build
  cp "$ROOT"/target/com.ez.mainframe.gui-*.jar "$INST/plugins/com.ez.mainframe.gui_1.0.0.jar"
  [ "$EXAMPLE" = 1 ] && cp "$WORK/example.jar" "$INST/plugins/com.ez.mainframe.gui.example_1.0.0.jar"
  write_config_ini
}

write_config_ini() {
  local first=1 f b bsn s
  {
    echo "osgi.bundles.defaultStartLevel=4"
    echo "eclipse.application=org.eclipse.ui.ide.workbench"
    printf "osgi.bundles="
    for f in "$INST"/plugins/*.jar; do
      b=$(basename "$f"); bsn=${b%_*}
      case $bsn in org.eclipse.osgi|org.eclipse.equinox.launcher) continue;; esac
      case $bsn in
        org.eclipse.equinox.common|org.apache.felix.scr|org.eclipse.equinox.event) s="@2:start";;
        org.eclipse.core.runtime) s="@start";;
        *) s="";;
      esac
      [ $first = 1 ] || printf ","; first=0
      printf "reference:file:%s%s" "$f" "$s"
    done
    echo
  } > "$INST/configuration/config.ini"
}

step_launch() {
  bash "$ROOT/scripts/repository.sh"
  export GDK_BACKEND=x11 NO_AT_BRIDGE=1
  if [ -z "${DISPLAY:-}" ]; then
    export DISPLAY=:${DISPLAY_NUM:-99}
    [ -e /tmp/.X11-unix/X${DISPLAY#:} ] || { Xvfb "$DISPLAY" -screen 0 1280x1024x24 -nolisten tcp >"$WORK/xvfb.log" 2>&1 & sleep 1; }
    echo "no display: the workbench runs under Xvfb on $DISPLAY (import -display $DISPLAY -window root shot.png)"
  fi
  exec java $JAVA_OPTS -jar "$INST/plugins/org.eclipse.equinox.launcher_1.6.400.jar" -clean \
    -application org.eclipse.ui.ide.workbench -data "${WORKSPACE:-$WORK/workspace}" -consoleLog
}

for s in ${*:-all}; do
  case $s in
    all) step_install; step_assemble; step_launch;;
    install|build|assemble|launch) step_$s;;
    *) echo "unknown step $s"; exit 2;;
  esac
done
