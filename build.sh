#!/bin/bash
# Compiles the app, links its resources at R.java's ids with aapt2, and runs its test under Robolectric.
set -e
mvn -q test-compile
awk '/class [a-z]/{t=$5} /int/{print "com.sellerex.books23115:" t "/" $4 " = " substr($6,1,10)}' src/main/java/com/sellerex/books23115/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I ~/.m2/repository/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.ap_ target/res.zip
unzip -p ~/.m2/repository/androidx/test/monitor/1.8.0/*.aar classes.jar | (cd target/test-classes && jar x)
mvn -q test
