// Stand-in for the build.base.foundation module: nothing of it is used, so it is a module declaration alone.
module build.base.foundation {
}
