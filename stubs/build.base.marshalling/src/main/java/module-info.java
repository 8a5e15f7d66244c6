// Stand-in for the build.base.marshalling module, with only what build.base.transport.json calls.
module build.base.marshalling {
    exports build.base.marshalling;
}
