// Stand-in for the build.base.json module: plain JSON value holders, no parser and no printer.
module build.base.json {
    exports build.base.json;
}
